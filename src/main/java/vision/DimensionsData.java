/*
 * Mutable pairing of an untyped text value with a kind.
 */
package vision;

public class DimensionsData {
  public Object text, kind;
}
