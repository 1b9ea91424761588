/*
 * Empty class; Engine holds one instance of it as its cache field.
 */
package app.cache;

public class Cache {
}
