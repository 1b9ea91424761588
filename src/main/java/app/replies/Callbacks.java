/*
 * Passes a decoded channel answer on to a waiting callback. The kind value picks the path: for 26
 * the target is another Callbacks and gets a handled flag; otherwise the target is an
 * EventCallback and gets the answer cast to Boolean.
 */
package app.replies;

import app.callbacks.ConfigListener;
import app.common.EventCallback;
import org.json.JSONObject;

public class Callbacks implements ConfigListener {
  public final Object target;
  public final int kind;

  public Callbacks(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void acknowledgeConfig(Object answer) {
    switch (kind) {
      case 26:
        // The Dart side answers {"handled": bool}; no answer counts as not handled.
        ((Callbacks) target).acknowledgeConfig(answer instanceof JSONObject && ((JSONObject) answer).optBoolean("handled"));
        break;
      default:
        ((EventCallback) target).complete((Boolean) answer);
        break;
    }
  }
}
