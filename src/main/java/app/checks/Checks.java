/*
 * fail always throws IllegalArgumentException carrying the given message.
 */
package app.checks;

public class Checks {
  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }
}
