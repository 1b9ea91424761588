/*
 * Mutable holder of two untyped stream values.
 */
package vision;

public class StreamData {
  public Object first, second;
}
