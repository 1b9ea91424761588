/*
 * Logger for errors and warnings. It joins its parts with no separators and writes the text under
 * one tag at the chosen priority.
 */
package diagnostics;

import android.util.Log;

public class Reporter {
  private static final String TAG = "Reporter";

  public static void fail(String prefix, Object subject, String separator, Object detail) {
    log(Log.ERROR, prefix, subject, separator, detail);
  }

  public static void failNull(String message) {
    log(Log.ERROR, message);
  }

  public static void warn(String message) {
    log(Log.WARN, message);
  }

  private static void log(int priority, Object... parts) {
    try {
      StringBuilder text = new StringBuilder();
      // StringBuilder.append turns a null part into the text "null".
      for (Object part : parts) {
        text.append(part);
      }
      Log.println(priority, TAG, text.toString());
    } catch (RuntimeException e) {
      // Reporting never throws.
    }
  }
}
