/*
 * Immutable pair of a name and an int kind.
 */
package app.format;

public class Formatter {
  public final String name;
  public final int kind;

  public Formatter(String name, int kind) {
    this.name = name;
    this.kind = kind;
  }
}
