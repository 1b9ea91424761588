/*
 * Barcode address value: a type and its lines, both untyped and final.
 */
package barcode;

public class Address {
  public final Object type, lines;

  public Address(Object type, Object lines) {
    this.type = type;
    this.lines = lines;
  }
}
