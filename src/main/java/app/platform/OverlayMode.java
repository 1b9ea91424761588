/*
 * Maps system UI overlay constants to wire strings; fromString throws NoSuchFieldException when
 * nothing matches, including for null.
 */
package app.platform;

public enum OverlayMode {
  TOP_OVERLAYS("SystemUiOverlay.top"),
  BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

  public final String value;

  OverlayMode(String value) {
    this.value = value;
  }

  public static OverlayMode fromString(String value) throws NoSuchFieldException {
    for (OverlayMode v : values()) {
      if (v.value.equals(value)) return v;
    }
    throw new NoSuchFieldException("No such OverlayMode: " + value);
  }
}
