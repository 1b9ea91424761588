/*
 * Supplies an untyped value on demand through a single get method.
 */
package app.supply;

public interface Supplier {
  Object get();
}
