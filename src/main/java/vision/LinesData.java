/*
 * Mutable pairing of an untyped kind with lines.
 */
package vision;

public class LinesData {
  public Object kind, lines;
}
