/*
 * Read-only view of a detected barcode: integer format and value type codes, raw and display
 * values, raw bytes, bounding box and corners, and typed accessors for event, contact, URL, SMS,
 * email, license, Wi-Fi and geo data.
 */
package scanning;

import android.graphics.Point;
import android.graphics.Rect;

public interface BarcodeSource {
  records.DataRecord getCalendarEvent();
  int getFormat();
  barcode.Phone getPhone();
  records.DataRecord getContactInfo();
  pairs.TextPair getUrl();
  String getRawValue();
  String getDisplayValue();
  Rect getBoundingBox();
  pairs.TextPair getSms();
  barcode.Email getEmail();
  barcode.DriverLicense getDriverLicense();
  entries.ContentEntry getWifi();
  Point[] getCornerPoints();
  int getValueType();
  barcode.GeoPoint getGeoPoint();
  byte[] getRawBytes();
}
