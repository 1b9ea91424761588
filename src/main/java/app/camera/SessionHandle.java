/*
 * Holds one Android Handler and nothing else.
 */
package app.camera;

import android.os.Handler;

public class SessionHandle {
  public final Handler handler;

  public SessionHandle(Handler handler) {
    this.handler = handler;
  }
}
