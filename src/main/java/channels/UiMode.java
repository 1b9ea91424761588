/*
 * System UI modes keyed by their framework names. fromValue returns the exact match, so
 * "SystemUiMode.immersive" gives IMMERSIVE, and it throws NoSuchFieldException for any other
 * string or for null.
 */
package channels;

public enum UiMode {
  LEAN_BACK("SystemUiMode.leanBack"),
  IMMERSIVE("SystemUiMode.immersive"),
  IMMERSIVE_STICKY("SystemUiMode.immersiveSticky"),
  EDGE_TO_EDGE("SystemUiMode.edgeToEdge");

  public final String value;

  UiMode(String value) {
    this.value = value;
  }

  public static UiMode fromValue(String value) throws NoSuchFieldException {
    for (UiMode v : values()) {
      if (v.value.equals(value)) return v;
    }
    throw new NoSuchFieldException("No such UiMode: " + value);
  }
}
