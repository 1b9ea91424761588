/*
 * Immutable sensor value holding a kind and three untyped fields, each set once.
 */
package values;

public class SensorInfo {
  public final Object kind, first, second, third;

  public SensorInfo(Object kind, Object first, Object second, Object third) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
