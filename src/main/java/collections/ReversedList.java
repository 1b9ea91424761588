/*
 * Iterable over a list from last to first; each iterator call starts a new ListIterator at the
 * list's size.
 */
package collections;

import java.util.Iterator;
import java.util.List;

public class ReversedList implements Iterable {
  public final List list;

  public ReversedList(List list) {
    this.list = list;
  }

  @Override
  public Iterator iterator() {
    return new ReversedIterator(list.listIterator(list.size()));
  }
}
