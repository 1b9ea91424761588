/*
 * Mutable sensor holder with a kind and three untyped values.
 */
package vision;

public class SensorData {
  public Object kind, first, second, third;
}
