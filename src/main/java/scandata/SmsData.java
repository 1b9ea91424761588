/*
 * Mutable SMS holder with untyped message text and phone number.
 */
package scandata;

public class SmsData {
  public Object message, phoneNumber;
}
