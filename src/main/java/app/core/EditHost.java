/*
 * Plain EditText subclass adding only a Context constructor; Watcher holds one.
 */
package app.core;

import android.content.Context;
import android.widget.EditText;

public class EditHost extends EditText {
  public EditHost(Context context) {
    super(context);
  }
}
