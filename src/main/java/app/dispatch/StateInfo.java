/*
 * Value object pairing a StateKind with an ErrorInfo. Equality compares kind by identity, which is
 * enough for enum constants, and compares error through Objects.equals, so a null error equals
 * only another null.
 */
package app.dispatch;

import java.util.Objects;

public class StateInfo {
  public final StateKind kind;
  public final ErrorInfo error;

  public StateInfo(StateKind kind, ErrorInfo error) {
    this.kind = kind;
    this.error = error;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof StateInfo && ((StateInfo) o).kind == kind && Objects.equals(((StateInfo) o).error, error);
  }

  @Override
  public int hashCode() {
    return Objects.hash(kind, error);
  }

  @Override
  public String toString() {
    return "StateInfo{kind=" + kind + ", error=" + error + "}";
  }
}
