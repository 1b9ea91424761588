/*
 * Barcode email value holding type, address, subject and body, each fixed at construction.
 */
package barcode;

public class Email {
  public final Object type, address, subject, body;

  public Email(Object type, Object address, Object subject, Object body) {
    this.type = type;
    this.address = address;
    this.subject = subject;
    this.body = body;
  }
}
