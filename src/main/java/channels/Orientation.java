/*
 * Device orientations keyed by their framework names. fromValue scans in declaration order and
 * returns the exact match; an unknown or null name throws NoSuchFieldException rather than
 * returning null.
 */
package channels;

public enum Orientation {
  PORTRAIT_UP("DeviceOrientation.portraitUp"),
  PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
  LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
  LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

  public final String value;

  Orientation(String value) {
    this.value = value;
  }

  public static Orientation fromValue(String value) throws NoSuchFieldException {
    for (Orientation v : values()) {
      if (v.value.equals(value)) return v;
    }
    throw new NoSuchFieldException("No such Orientation: " + value);
  }
}
