/*
 * Immutable holder of two objects and a boolean flag, all set once at construction.
 */
package pairs;

public class TextPair {
  public final Object first, second;
  public final boolean third;

  public TextPair(Object first, Object second, boolean third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
