/*
 * Immutable pair of a class name and an int kind.
 */
package app.components;

public class Component {
  public final String className;
  public final int kind;

  public Component(String className, int kind) {
    this.className = className;
    this.kind = kind;
  }
}
