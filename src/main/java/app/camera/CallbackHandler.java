/*
 * Holds one Android Handler and nothing else.
 */
package app.camera;

import android.os.Handler;

public class CallbackHandler {
  public final Handler handler;

  public CallbackHandler(Handler handler) {
    this.handler = handler;
  }
}
