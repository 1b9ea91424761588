/*
 * Mutable geographic point with an untyped latitude and longitude.
 */
package scandata;

public class GeoData {
  public Object latitude, longitude;
}
