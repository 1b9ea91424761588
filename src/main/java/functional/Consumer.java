/*
 * Untyped single-method consumer that takes one value and returns nothing.
 */
package functional;

public interface Consumer {
  void accept(Object value);
}
