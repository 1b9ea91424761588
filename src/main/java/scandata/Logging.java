/*
 * Forwards an error message and throwable to Android's error log under a tag.
 */
package scandata;

import android.util.Log;

public final class Logging {
  public static void log(String tag, String message, Throwable t) {
    Log.e(tag, message, t);
  }
}
