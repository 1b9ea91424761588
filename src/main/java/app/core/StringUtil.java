/*
 * Appends value, then end, to the given builder, which is modified, and returns its whole text.
 */
package app.core;

public class StringUtil {
  public static String finish(StringBuilder builder, String value, String end) {
    return builder.append(value).append(end).toString();
  }
}
