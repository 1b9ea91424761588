/*
 * Mutable contact holder with a name plus arrays of phones, emails, URLs and addresses.
 */
package scandata;

public class ContactData {
  public NameData name;
  public PhoneData[] phones;
  public EmailData[] emails;
  public String[] urls;
  public AddressData[] addresses;
  public Object organization, title;
}
