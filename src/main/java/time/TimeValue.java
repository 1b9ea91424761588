/*
 * Immutable pairing of an untyped value with an integer kind.
 */
package time;

public class TimeValue {
  public final Object value;
  public final int kind;

  public TimeValue(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }
}
