/*
 * Sends JSON method calls on "flutter/platform" to a PlatformHandler registered through a
 * MultiTypeHolder in mode 24. The tests check the effects on a Robolectric activity's window,
 * decor view and clipboard, and on the mocked PluginDelegate. The engine keeps one handler per
 * channel, so each call to wire replaces the previous handler; soundAndHaptics relies on this to
 * aim the calls at a mocked activity.
 */
package platform;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import app.core.MultiTypeHolder;
import embedding.PluginDelegate;
import io.flutter.embedding.engine.EngineStandIn;
import io.flutter.plugin.platform.*;
import messaging.JsonCodec;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelTest {
  static final int LAYOUT = 0x700; // the three SYSTEM_UI_FLAG_LAYOUT_* bits
  EngineStandIn engine = new EngineStandIn();
  PluginDelegate delegate = mock(PluginDelegate.class);
  /**
   * Field initialisers run in order, so the handler is registered before decor is read from the
   * same activity.
   */
  Activity activity = wire(Robolectric.buildActivity(Activity.class).setup().get());
  View decor = activity.getWindow().getDecorView();

  Activity wire(Activity a) {
    MultiTypeHolder platform = new MultiTypeHolder(engine, 24);
    platform.secondary = new PlatformHandler(new f_2(a, delegate));
    return a;
  }

  String call(String method, Object args) throws Exception {
    var message = JsonCodec.INSTANCE.encode(new JSONObject().put("method", method).put("args", args));
    // The decoded reply is turned into its string form, so success looks like "[result]" and
    // errors start with ["error".
    return String.valueOf(JsonCodec.INSTANCE.decode(engine.deliver("flutter/platform", message).get(0)));
  }

  @Test public void clipboard() throws Exception {
    // An empty clipboard answers with a null result.
    assertEquals("[null]", call("Clipboard.getData", "text/plain"));
    call("Clipboard.setData", new JSONObject().put("text", "hi"));
    assertEquals("[{\"text\":\"hi\"}]", call("Clipboard.getData", "text/plain"));
    assertEquals("[{\"value\":true}]", call("Clipboard.hasStrings", "text/plain"));
    // An HTML clip lacks text/plain.
    activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newHtmlText("", "x", "x"));
    assertEquals("[null]", call("Clipboard.getData", "text/plain"));
  }

  @Test public void systemChrome() throws Exception {
    call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersiveSticky");
    // immersiveSticky sets all three layout bits plus hide-navigation, fullscreen and
    // immersive-sticky.
    assertEquals(LAYOUT | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility());
    call("SystemChrome.setEnabledSystemUIOverlays", new JSONArray("['SystemUiOverlay.top']"));
    decor.setSystemUiVisibility(0);
    // The flags were cleared on the line above, so restoring reapplies the last top-only overlay
    // choice: the layout bits plus hide-navigation, with the status bar left visible.
    call("SystemChrome.restoreSystemUIOverlays", null);
    assertEquals(LAYOUT | SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility());
    call("SystemChrome.setSystemUIChangeListener", null);
    // The change-listener call installs a listener on the decor view.
    assertTrue(shadowOf(decor).getOnSystemUiVisibilityChangeListener() instanceof d);
    call("SystemChrome.setSystemUIOverlayStyle", new JSONObject("{statusBarColor: 3, statusBarIconBrightness: Brightness.dark,"
        + " systemNavigationBarColor: 5, systemNavigationBarDividerColor: 7}"));
    var w = activity.getWindow();
    assertEquals("3 5 7", w.getStatusBarColor() + " " + w.getNavigationBarColor() + " " + w.getNavigationBarDividerColor());
    // Mode changes keep icon brightness.
    call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.edgeToEdge");
    // Dark icon brightness shows up as the light-status-bar flag, and it survives the switch to
    // edge-to-edge.
    assertEquals(LAYOUT | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
  }

  @Test public void preferredOrientations() throws Exception {
    // Each key is the expected requested orientation, which is an Android screen-orientation
    // constant. The regex prefixes every lowercase word with "DeviceOrientation.". An empty list
    // gives -1.
    var cases = new JSONObject("{'1': [portraitUp], '11': [landscapeLeft, landscapeRight], '13': [portraitUp, portraitDown, landscapeLeft, landscapeRight], '-1': []}"
        .replaceAll("[a-z]\\w+", "DeviceOrientation.$0"));
    for (String orientation : cases.keySet()) {
      call("SystemChrome.setPreferredOrientations", cases.get(orientation));
      assertEquals(orientation, "" + activity.getRequestedOrientation());
    }
  }

  @Test public void taskDescription() throws Exception {
    call("SystemChrome.setApplicationSwitcherDescription", new JSONObject("{label: App, primaryColor: 0x2196F3}"));
    // The task description is read by reflection from the activity's private field.
    ActivityManager.TaskDescription t = ReflectionHelpers.getField(activity, "mTaskDescription");
    // The colour is given without alpha and is expected back as fully opaque, 0xFF2196F3.
    assertEquals("App" + 0xFF2196F3, t.getLabel() + t.getPrimaryColor());
  }

  @Test public void soundAndHaptics() throws Exception {
    // A deep-stubbed mock activity yields a mock decor view whose calls can be verified. Rewiring
    // sends the calls below to this activity.
    View v = wire(mock(Activity.class, RETURNS_DEEP_STUBS)).getWindow().getDecorView();
    call("SystemSound.play", "SystemSoundType.click");
    call("HapticFeedback.vibrate", null);
    call("HapticFeedback.vibrate", "HapticFeedbackType.selectionClick");
    verify(v).playSoundEffect(0); // CLICK
    verify(v).performHapticFeedback(0); // LONG_PRESS
    verify(v).performHapticFeedback(4); // CLOCK_TICK
  }

  @Test public void navigatorAndShare() throws Exception {
    call("SystemNavigator.setFrameworkHandlesBack", true);
    verify(delegate).setFrameworkHandlesBack(true);
    call("Share.invoke", "hello");
    // Share starts an activity whose intent wraps another intent that carries the shared text.
    assertEquals("hello", shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    call("SystemNavigator.pop", null);
    // Popping the navigator finishes the activity.
    assertTrue(activity.isFinishing());
  }

  @Test public void errors() throws Exception {
    // An unknown method decodes to a null reply instead of an error.
    assertEquals("null", call("SystemChrome.unknown", null));
    JSONObject calls = new JSONObject("{'Clipboard.getData': x, 'SystemChrome.setEnabledSystemUIMode': x, 'SystemChrome.setEnabledSystemUIOverlays': [x],"
        + " 'SystemChrome.setSystemUIOverlayStyle': {statusBarIconBrightness: x}, 'SystemChrome.setPreferredOrientations': [x],"
        + " 'SystemSound.play': x, 'HapticFeedback.vibrate': x}");
    // Every listed call carries a malformed value and must reply with an error.
    for (String m : calls.keySet()) assertTrue(m, call(m, calls.get(m)).startsWith("[\"error\""));
    assertEquals("[\"error\",\"No such clipboard content format: x\",null]", call("Clipboard.getData", "x"));
  }
}
