/*
 * Mutable holder of a single untyped time value.
 */
package vision;

public class TimeData {
  public Object value;
}
