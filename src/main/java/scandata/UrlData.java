/*
 * Mutable URL holder with an untyped title and URL.
 */
package scandata;

public class UrlData {
  public Object title, url;
}
