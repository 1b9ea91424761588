/*
 * Immutable pairing of an untyped value with an integer kind.
 */
package values;

public class TaggedValue {
  public final Object value;
  public final int kind;

  public TaggedValue(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }
}
