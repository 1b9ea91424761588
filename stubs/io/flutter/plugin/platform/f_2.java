// Stand-in for the Flutter engine's platform plugin (outside code, not available here).
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import app.platform.Brightness;
import embedding.PluginDelegate;
import records.DataRecord;

public class f_2 {
  static final int LIGHT_BARS = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

  public Object c;
  public Object e;
  // The View.SYSTEM_UI_FLAG_* bits of the current mode or overlays, applied by c().
  public int flags;

  public f_2(Activity activity, PluginDelegate delegate) {
    c = activity;
    e = delegate;
  }

  // Applies flags, keeping the light-bar bits that b() set.
  public void c() {
    View decor = ((Activity) c).getWindow().getDecorView();
    decor.setSystemUiVisibility(flags | decor.getSystemUiVisibility() & LIGHT_BARS);
  }

  // style is an app.core.SystemUiStyle; a null part is left as it is.
  public void b(Object style) {
    DataRecord s = (DataRecord) style;
    Window window = ((Activity) c).getWindow();
    View decor = window.getDecorView();
    int visibility = decor.getSystemUiVisibility();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    if (s.first != null) window.setStatusBarColor((Integer) s.first);
    // Dark icons are drawn on a "light" bar.
    if (s.second != null) visibility = s.second == Brightness.DARK ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    if (s.third != null) window.setStatusBarContrastEnforced((Boolean) s.third);
    if (s.fourth != null) window.setNavigationBarColor((Integer) s.fourth);
    if (s.fifth != null) visibility = s.fifth == Brightness.DARK ? visibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
    if (s.sixth != null) window.setNavigationBarDividerColor((Integer) s.sixth);
    if (s.seventh != null) window.setNavigationBarContrastEnforced((Boolean) s.seventh);
    decor.setSystemUiVisibility(visibility);
  }
}
