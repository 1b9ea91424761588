/*
 * Collection view over an array. Its size is the array length, and it iterates through
 * Arrays.asList, so later writes to the array show through. Removing elements through the iterator
 * is unsupported.
 */
package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public class ArrayCollection extends AbstractCollection<Object> {
  public final Object[] values;
  public final int kind;

  public ArrayCollection(Object[] values, int kind) {
    this.values = values;
    this.kind = kind;
  }

  @Override
  public int size() {
    return values.length;
  }

  @Override
  public Iterator<Object> iterator() {
    return Arrays.asList(values).iterator();
  }
}
