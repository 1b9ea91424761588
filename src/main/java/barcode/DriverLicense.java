/*
 * Holds the fields read from a driver license barcode: document type, name parts, gender, street
 * address parts, license number, issue, expiry and birth dates, and issuing country. Every field
 * is an untyped final Object set once by the constructor. The parameters follow the field order,
 * so callers must pass values positionally in exactly that order.
 */
package barcode;

public class DriverLicense {
  public final Object documentType, firstName, middleName, lastName, gender, addressStreet, addressCity, addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry;

  public DriverLicense(Object documentType, Object firstName, Object middleName, Object lastName, Object gender, Object addressStreet, Object addressCity, Object addressState, Object addressZip, Object licenseNumber, Object issueDate, Object expiryDate, Object birthDate, Object issuingCountry) {
    this.documentType = documentType;
    this.firstName = firstName;
    this.middleName = middleName;
    this.lastName = lastName;
    this.gender = gender;
    this.addressStreet = addressStreet;
    this.addressCity = addressCity;
    this.addressState = addressState;
    this.addressZip = addressZip;
    this.licenseNumber = licenseNumber;
    this.issueDate = issueDate;
    this.expiryDate = expiryDate;
    this.birthDate = birthDate;
    this.issuingCountry = issuingCountry;
  }
}
