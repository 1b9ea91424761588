/*
 * Empty class; Engine holds one instance as its settings.
 */
package app.engine;

public class Settings {
}
