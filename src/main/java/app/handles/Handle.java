/*
 * Empty class with no fields or methods.
 */
package app.handles;

public class Handle {
}
