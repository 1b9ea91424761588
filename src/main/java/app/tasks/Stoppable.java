/*
 * Single-method callback that takes an untyped client and an untyped completion object.
 */
package app.tasks;

public interface Stoppable {
  void accept(Object client, Object completion);
}
