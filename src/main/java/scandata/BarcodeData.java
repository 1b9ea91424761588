/*
 * Mutable barcode result with format, value type, raw and display values, raw bytes and corners,
 * plus one payload field per content kind.
 */
package scandata;

public class BarcodeData {
  public int format, valueType;
  public String rawValue, displayValue;
  public byte[] rawBytes;
  public android.graphics.Point[] cornerPoints;
  public EventData event;
  public PhoneData phone;
  public ContactData contact;
  public UrlData url;
  public SmsData sms;
  public EmailData email;
  public LicenseData license;
  public WifiData wifi;
  public GeoData geoPoint;
}
