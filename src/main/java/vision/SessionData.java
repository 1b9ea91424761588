/*
 * Mutable pair of two untyped session values.
 */
package vision;

public class SessionData {
  public Object first, second;
}
