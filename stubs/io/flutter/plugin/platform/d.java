// Stand-in for the Flutter engine's system UI visibility listener (outside code, not available here).
package io.flutter.plugin.platform;

import android.view.View;

public class d implements View.OnSystemUiVisibilityChangeListener {
  public final f_2 plugin;
  public final View view;

  public d(f_2 plugin, View view) {
    this.plugin = plugin;
    this.view = view;
  }

  // Visibility changes are not reported to the framework here.
  @Override
  public void onSystemUiVisibilityChange(int visibility) {
  }
}
