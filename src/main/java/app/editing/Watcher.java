/*
 * TextWatcher tied to one EditHost; all three text-change callbacks have empty bodies and ignore
 * their arguments.
 */
package app.editing;

import android.text.Editable;
import android.text.TextWatcher;
import app.core.EditHost;

public class Watcher implements TextWatcher {
  public final EditHost editor;

  public Watcher(EditHost editor) {
    this.editor = editor;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable text) {
  }
}
