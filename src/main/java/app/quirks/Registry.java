package app.quirks;

import java.util.List;

public class Registry {
  // No device quirks are known here, so the shared registry is empty.
  public static final Registry quirks = new Registry(List.of());
  public final List<Object> entries;

  public Registry(List<Object> entries) {
    this.entries = entries;
  }

  public Object lookup(Class<?> type) {
    for (Object quirk : entries) {
      if (type.isInstance(quirk)) {
        return quirk;
      }
    }
    return null;
  }
}
