/*
 * Copies an iterable into a new ArrayList or LinkedHashSet in iteration order. toSet drops
 * duplicates and keeps each first occurrence's position.
 */
package collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class IterableUtils {
  public static List toList(Iterable values) {
    List list = new ArrayList();
    values.forEach(list::add);
    return list;
  }

  public static Set toSet(Iterable values) {
    Set set = new LinkedHashSet();
    values.forEach(set::add);
    return set;
  }
}
