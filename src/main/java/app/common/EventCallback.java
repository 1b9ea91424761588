/*
 * Completion callback for an event; Snapshot passes false so the event continues.
 */
package app.common;

public interface EventCallback {
  void complete(boolean handled);
}
