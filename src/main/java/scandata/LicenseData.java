/*
 * Mutable driver license holder whose fields, all untyped, cover identity, address and dates.
 */
package scandata;

public class LicenseData {
  public Object documentType, firstName, middleName, lastName, gender, addressStreet, addressCity, addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry;
}
