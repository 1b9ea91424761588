/*
 * Lists text input kinds with the wire name each one arrives under; fromName turns a wire name
 * back into its kind.
 */
package app.platform;

public enum TextInputKind {
  TEXT("TextInputType.text"),
  MULTILINE("TextInputType.multiline"),
  NUMBER("TextInputType.number"),
  PHONE("TextInputType.phone"),
  DATETIME("TextInputType.datetime"),
  EMAIL_ADDRESS("TextInputType.emailAddress"),
  URL("TextInputType.url"),
  VISIBLE_PASSWORD("TextInputType.visiblePassword"),
  NAME("TextInputType.name"),
  ADDRESS("TextInputType.address"),
  TWITTER("TextInputType.twitter"),
  WEB_SEARCH("TextInputType.webSearch"),
  NONE("TextInputType.none");

  public final String wireName;

  TextInputKind(String name) {
    this.wireName = name;
  }

  public static TextInputKind fromName(String name) throws NoSuchFieldException {
    for (TextInputKind kind : values()) {
      // This is a linear scan over thirteen constants with exact, case-sensitive matching, so
      // TextInputType.Text or null throws NoSuchFieldException.
      if (kind.wireName.equals(name)) {
        return kind;
      }
    }
    throw new NoSuchFieldException("No such TextInputType: " + name);
  }
}
