/*
 * Immutable pairing of an untyped value with an integer id.
 */
package target;

public class TaggedValue {
  public final Object value;
  public final int id;

  public TaggedValue(Object value, int id) {
    this.value = value;
    this.id = id;
  }
}
