/*
 * Immutable record of three ints and a boolean, which Payload parcels in this field order.
 */
package app.payload;

public class Flags {
  public final int first;
  public final int second;
  public final int third;
  public final boolean set;

  public Flags(int first, int second, int third, boolean set) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.set = set;
  }
}
