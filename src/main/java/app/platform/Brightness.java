/*
 * Maps brightness constants to their wire strings; fromString scans all constants and throws
 * NoSuchFieldException for an unknown or null string.
 */
package app.platform;

public enum Brightness {
  LIGHT("Brightness.light"),
  DARK("Brightness.dark");

  public final String value;

  Brightness(String value) {
    this.value = value;
  }

  public static Brightness fromString(String value) throws NoSuchFieldException {
    for (Brightness v : values()) {
      if (v.value.equals(value)) return v;
    }
    throw new NoSuchFieldException("No such Brightness: " + value);
  }
}
