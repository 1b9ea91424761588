/*
 * Serves platform requests through the Android activity reached from the plugin: reading clipboard
 * text, building system UI visibility masks and triggering haptic feedback. setUiMode and
 * setOverlays both store a View flag mask in the plugin's flags field and only then call c() on
 * the plugin, so the mask must be written before that call. Clipboard and haptic calls reach the
 * activity by casting the plugin's c field.
 */
package platform;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import app.platform.OverlayMode;
import channels.ClipboardFormat;
import channels.HapticType;
import channels.UiMode;
import io.flutter.plugin.platform.f_2;
import java.util.ArrayList;

public class PlatformHandler {
  /**
   * Layout flags that let content extend behind the status and navigation bars; both masks built
   * below start from these.
   */
  static final int LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
  /**
   * Hides both bars; setOverlays starts from this and clears one bit for each overlay kept
   * visible.
   */
  static final int HIDE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

  public Object plugin;

  public PlatformHandler(Object plugin) {
    this.plugin = plugin;
  }

  Activity activity() {
    return (Activity) ((f_2) plugin).c;
  }

  public CharSequence getClipboardText(ClipboardFormat format) {
    ClipboardManager clipboard = (ClipboardManager) activity().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = clipboard.getPrimaryClip();
    // A missing clip or an empty clip yields null instead of text.
    if (clip == null || clip.getItemCount() == 0) return null;
    // With a format given, a clip whose description does not declare that MIME type yields null; a
    // null format accepts any clip.
    if (format != null && !clip.getDescription().hasMimeType(format.value)) return null;
    // Only the first item is read, and coerceToText turns non-text items such as URIs into text
    // where it can.
    return clip.getItemAt(0).coerceToText(activity());
  }

  public void setUiMode(UiMode mode) {
    int flags = LAYOUT;
    // A null mode throws NullPointerException at the switch. EDGE_TO_EDGE keeps only the layout
    // flags, so both bars stay visible; IMMERSIVE_STICKY, for example, gives LAYOUT | HIDE |
    // SYSTEM_UI_FLAG_IMMERSIVE_STICKY.
    switch (mode) {
      case LEAN_BACK: flags |= HIDE; break;
      case IMMERSIVE: flags |= HIDE | View.SYSTEM_UI_FLAG_IMMERSIVE; break;
      case IMMERSIVE_STICKY: flags |= HIDE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; break;
      case EDGE_TO_EDGE: break;
    }
    ((f_2) plugin).flags = flags;
    ((f_2) plugin).c();
  }

  // The overlays listed stay visible; the others are hidden.
  public void setOverlays(ArrayList overlays) {
    // An empty list leaves both bars hidden. A list holding only TOP_OVERLAYS clears FULLSCREEN
    // and keeps the navigation bar hidden; any other entry clears the navigation bit, and repeated
    // entries just clear the same bit again.
    int flags = LAYOUT | HIDE;
    for (Object overlay : overlays) {
      flags &= ~(overlay == OverlayMode.TOP_OVERLAYS ? View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    ((f_2) plugin).flags = flags;
    ((f_2) plugin).c();
  }

  public void vibrate(HapticType type) {
    int feedback;
    // A null type throws NullPointerException at the switch; each impact level maps to a fixed
    // HapticFeedbackConstants value.
    switch (type) {
      case LIGHT_IMPACT: feedback = HapticFeedbackConstants.VIRTUAL_KEY; break;
      case MEDIUM_IMPACT: feedback = HapticFeedbackConstants.KEYBOARD_TAP; break;
      case HEAVY_IMPACT: feedback = HapticFeedbackConstants.CONTEXT_CLICK; break;
      case SELECTION_CLICK: feedback = HapticFeedbackConstants.CLOCK_TICK; break;
      // Any haptic type not listed above falls back to long-press feedback.
      default: feedback = HapticFeedbackConstants.LONG_PRESS;
    }
    activity().getWindow().getDecorView().performHapticFeedback(feedback);
  }
}
