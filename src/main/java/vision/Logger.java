/*
 * Sends tagged messages to Android's log, at error level with a throwable or at debug level.
 */
package vision;

import android.util.Log;

public final class Logger {
  public static void error(String tag, String message, Throwable t) {
    Log.e(tag, message, t);
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }
}
