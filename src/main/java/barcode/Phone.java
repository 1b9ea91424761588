/*
 * Phone number and its type from a barcode; the constructor takes the number first.
 */
package barcode;

public class Phone {
  public final Object number, type;

  public Phone(Object number, Object type) {
    this.number = number;
    this.type = type;
  }
}
