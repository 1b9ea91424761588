/*
 * Immutable pairing of a kind with untyped lines.
 */
package values;

public class Lines {
  public final Object kind, lines;

  public Lines(Object kind, Object lines) {
    this.kind = kind;
    this.lines = lines;
  }
}
