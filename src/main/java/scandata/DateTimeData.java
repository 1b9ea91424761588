/*
 * Mutable holder of a single untyped raw date-time value.
 */
package scandata;

public class DateTimeData {
  public Object rawValue;
}
