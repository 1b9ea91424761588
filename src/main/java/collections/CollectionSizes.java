/*
 * Size hint: the real size for a Collection, otherwise 10 for any other iterable.
 */
package collections;

import java.util.Collection;

public final class CollectionSizes {
  public static int sizeOrDefault(Iterable values) {
    return values instanceof Collection ? ((Collection) values).size() : 10;
  }
}
