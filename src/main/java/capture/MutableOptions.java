/*
 * Option store keyed by Option identity. create returns a map-backed instance whose retrieveOption
 * returns the default only for absent keys, and whose insertOption replaces any earlier value.
 */
package capture;

import java.util.HashMap;
import java.util.Map;

public interface MutableOptions {
  Object retrieveOption(Option option, Object defaultValue);

  void insertOption(Option option, Object value);

  Map<Option, Object> values();

  static MutableOptions create() {
    Map<Option, Object> values = new HashMap<>();
    return new MutableOptions() {
      public Object retrieveOption(Option option, Object defaultValue) {
        return values.getOrDefault(option, defaultValue);
      }

      public void insertOption(Option option, Object value) {
        values.put(option, value);
      }

      // Returns the live map itself; Options.from copies it to take a snapshot.
      public Map<Option, Object> values() {
        return values;
      }
    };
  }
}
