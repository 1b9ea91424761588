/*
 * Logs at error level, under tag Errors, the message followed directly by the value.
 */
package app.errors;

import android.util.Log;

public class Errors {
  public static void unexpected(Object value, String message) {
    Log.e("Errors", message + value);
  }
}
