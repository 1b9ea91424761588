/*
 * Immutable box for one untyped value set at construction.
 */
package app.inject;

public class ContextHolder {
  public final Object value;

  public ContextHolder(Object value) {
    this.value = value;
  }
}
