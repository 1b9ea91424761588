// Stand-in for the Flutter engine's text input plugin (outside code, not available here).
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import app.platform.EditingState;
import app.platform.InputConfiguration;
import target.TaggedValue;

public class m_2 {
  public View a;
  public InputMethodManager b;
  public AutofillManager c;
  public TaggedValue e = new TaggedValue(l_2.NO_TARGET, 0);
  public InputConfiguration f;
  // The autofill group of the current configuration, null when it has none.
  public Object g;
  public H h = new H();
  public Rect m;
  public boolean p;
  public EditingState state;

  public m_2(View a, InputMethodManager b, AutofillManager c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  public void c() {
    // Closes the autofill session that requestAutofill opened for this client.
    if (c != null && g != null) {
      c.notifyViewExited(a, ((String) f.autofill.identifier).hashCode());
    }
  }

  public void d(Object config) {
    g = config == null ? null : ((InputConfiguration) config).autofill;
  }

  public static class H {
    public void e(m_2 plugin) {
    }
  }
}
