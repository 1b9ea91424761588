package app.runtime;

import android.util.Log;

public class Logs {
  // String.valueOf: Log rejects a null message.
  public static void info(String tag, String message) {
    Log.i(tag, String.valueOf(message));
  }

  public static void debug(String tag, String message) {
    Log.d(tag, String.valueOf(message));
  }
}
