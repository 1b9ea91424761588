/*
 * Snapshot of a MutableOptions: from copies its map, so later inserts into the source don't show
 * through.
 */
package capture;

import java.util.HashMap;
import java.util.Map;

public final class Options {
  public final Map<Option, Object> values;

  private Options(Map<Option, Object> values) {
    this.values = values;
  }

  public static Options from(MutableOptions options) {
    return new Options(new HashMap<>(options.values()));
  }
}
