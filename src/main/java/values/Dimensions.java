/*
 * Immutable pairing of an untyped text value with a kind.
 */
package values;

public class Dimensions {
  public final Object text, kind;

  public Dimensions(Object text, Object kind) {
    this.text = text;
    this.kind = kind;
  }
}
