/*
 * Clipboard formats keyed by MIME type. fromValue needs an exact string match and throws
 * NoSuchFieldException for anything else, null included.
 */
package channels;

public enum ClipboardFormat {
  PLAIN_TEXT("text/plain");

  public final String value;

  ClipboardFormat(String value) {
    this.value = value;
  }

  public static ClipboardFormat fromValue(String value) throws NoSuchFieldException {
    for (ClipboardFormat v : values()) {
      if (v.value.equals(value)) return v;
    }
    throw new NoSuchFieldException("No such ClipboardFormat: " + value);
  }
}
