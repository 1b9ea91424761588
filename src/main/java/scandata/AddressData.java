/*
 * Mutable address holder with an untyped address type and lines.
 */
package scandata;

public class AddressData {
  public Object type, lines;
}
