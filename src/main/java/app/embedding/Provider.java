/*
 * Takes a key event and reports through the callback whether it was handled.
 */
package app.embedding;

import android.view.KeyEvent;
import app.common.EventCallback;

public interface Provider {
  void sendKeyEvent(KeyEvent event, EventCallback callback);
}
