/*
 * Latitude and longitude pair from a barcode, stored untyped and final.
 */
package barcode;

public class GeoPoint {
  public final Object latitude, longitude;

  public GeoPoint(Object latitude, Object longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
