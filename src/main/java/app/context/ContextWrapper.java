/*
 * Holds one untyped context object; it is unrelated to Android's ContextWrapper.
 */
package app.context;

public class ContextWrapper {
  public final Object context;

  public ContextWrapper(Object context) {
    this.context = context;
  }
}
