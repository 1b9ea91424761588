/*
 * Immutable pair of two untyped session values, fixed at construction.
 */
package values;

public class SessionInfo {
  public final Object first, second;

  public SessionInfo(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
