/*
 * Mutable metadata entry of two strings and an integer kind.
 */
package vision;

public class MetadataEntry {
  public String first, second;
  public int kind;
}
