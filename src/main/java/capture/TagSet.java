/*
 * Tag set type with one shared EMPTY instance and no contents.
 */
package capture;

public final class TagSet {
  public static final TagSet EMPTY = new TagSet();
}
