/*
 * Mutable holder of two untyped audio values.
 */
package vision;

public class AudioData {
  public Object first, second;
}
