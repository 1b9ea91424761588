/*
 * Mutable phone entry with an untyped number and type.
 */
package scandata;

public class PhoneData {
  public Object number, type;
}
