/*
 * Holds the Android Context passed in at construction, nothing more.
 */
package app.cloudmessaging;

import android.content.Context;

public class Connection {
  public final Context context;

  public Connection(Context context) {
    this.context = context;
  }
}
