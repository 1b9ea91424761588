/*
 * Set difference returned as a new LinkedHashSet; neither input changes, and the order of from is
 * kept.
 */
package collections;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils {
  public static Set minus(Set from, Set without) {
    Set result = new LinkedHashSet(from);
    result.removeAll(without);
    return result;
  }
}
