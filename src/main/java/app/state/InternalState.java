/*
 * Lists the camera lifecycle states, from PENDING_OPEN to RELEASED.
 */
package app.state;

public enum InternalState {
  PENDING_OPEN, OPENING, OPEN, CONFIGURED, CLOSING, RELEASING, CLOSED, RELEASED
}
