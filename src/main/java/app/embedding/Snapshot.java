package app.embedding;

import android.view.KeyEvent;
import app.common.EventCallback;
import java.util.HashMap;
import java.util.Map;

public class Snapshot implements Provider {
  // Pressed keys: scan code -> key code, keyed by the scan code's text since JSON object keys are strings.
  public final Map<String, Integer> state = new HashMap<>();

  @Override
  public void sendKeyEvent(KeyEvent event, EventCallback callback) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      state.put(String.valueOf(event.getScanCode()), event.getKeyCode());
    } else if (event.getAction() == KeyEvent.ACTION_UP) {
      state.remove(String.valueOf(event.getScanCode()));
    }
    // Only records the keys: the event goes on to the next responder.
    callback.complete(false);
  }
}
