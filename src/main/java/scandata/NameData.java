/*
 * Mutable person name holder split into formatted, pronunciation and component parts.
 */
package scandata;

public class NameData {
  public Object formattedName, pronunciation, prefix, first, middle, last, suffix;
}
