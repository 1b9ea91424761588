/*
 * Mutable email holder with an untyped type, address, subject and body.
 */
package scandata;

public class EmailData {
  public Object type, address, subject, body;
}
