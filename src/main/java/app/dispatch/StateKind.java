/*
 * Lifecycle states, declared in order from pending open through closed.
 */
package app.dispatch;

public enum StateKind {
  PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED
}
