/*
 * Mutable holder of one InternalState, so the state is replaced in place.
 */
package app.state;

public class StateEntry {
  public InternalState state;

  public StateEntry(InternalState state) {
    this.state = state;
  }
}
