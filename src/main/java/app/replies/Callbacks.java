package app.replies;

import app.common.EventCallback;
import org.json.JSONObject;

public class Callbacks {
  public final Object target;
  public final int kind;

  public Callbacks(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  public void reply(Object answer) {
    switch (kind) {
      case 26:
        // The Dart side answers {"handled": bool}; no answer counts as not handled.
        ((Callbacks) target).reply(answer instanceof JSONObject && ((JSONObject) answer).optBoolean("handled"));
        break;
      default:
        ((EventCallback) target).complete((Boolean) answer);
        break;
    }
  }
}
