/*
 * Mutable box for one untyped value, which starts as null.
 */
package app.holder;

public class Holder {
  public Object value;
}
