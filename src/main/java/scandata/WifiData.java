/*
 * Mutable Wi-Fi holder with an SSID, a password and an integer encryption type.
 */
package scandata;

public class WifiData {
  public Object ssid;
  public int encryptionType;
  public Object password;
}
