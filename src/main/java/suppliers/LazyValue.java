/*
 * Yields an object on demand through a no-argument get.
 */
package suppliers;

public interface LazyValue {
  Object get();
}
