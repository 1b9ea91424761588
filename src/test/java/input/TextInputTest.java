/*
 * Drives the "flutter/textinput" channel end to end. JSON method calls go through the engine to a
 * MultiTypeHolder in mode 27, which forwards them to a TextInputHandler wrapping the plugin. The
 * assertions inspect plugin state, the shadowed InputMethodManager, and the mocked
 * AutofillManager. Each test gets a fresh activity, view and plugin from setUp.
 */
package input;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import app.core.MultiTypeHolder;
import io.flutter.embedding.engine.EngineStandIn;
import io.flutter.plugin.editing.l_2;
import io.flutter.plugin.editing.m_2;
import messaging.JsonCodec;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextInputTest {
  /**
   * CLIENT carries client id 7, a text input type and autofill id "u". MOVE describes a 100x40 box
   * with a column-major 4x4 transform that translates by (10, 20); the translation sits in
   * elements 12 and 13.
   */
  static final String CLIENT = "[7,{inputType:{name:'TextInputType.text'},autofill:{uniqueIdentifier:'u'}}]",
      MOVE = "{width:100,height:40,transform:[1,0,0,0,0,1,0,0,0,0,1,0,10,20,0,1]}";
  EngineStandIn engine = new EngineStandIn();
  AutofillManager autofill = mock(AutofillManager.class);
  MultiTypeHolder textInput;
  View view;
  m_2 plugin;

  @Before
  public void setUp() {
    // A real Robolectric activity is used so the view can take focus and the soft keyboard can be
    // shown.
    var activity = Robolectric.buildActivity(Activity.class).setup().get();
    view = new View(activity);
    view.setFocusableInTouchMode(true);
    activity.setContentView(view);
    plugin = new m_2(view, activity.getSystemService(InputMethodManager.class), autofill);
    textInput = new MultiTypeHolder(engine, 27);
    // The handler is attached after the holder is built. Setting secondary to null later leaves
    // the channel registered but without a handler.
    textInput.secondary = new TextInputHandler(plugin);
  }

  // Sends TextInput.<method> from the Dart side.
  Object call(String method, String args) {
    try {
      // JSONTokener parses the lenient argument strings. For "null" it yields JSONObject.NULL,
      // which makes the args a JSON null.
      var answers = engine.deliver("flutter/textinput", JsonCodec.INSTANCE.encode(
          new JSONObject().put("method", "TextInput." + method).put("args", new JSONTokener(args).nextValue())));
      // "none" stands for "no reply at all", which keeps it distinct from a reply that decodes to
      // null.
      return answers.isEmpty() ? "none" : JsonCodec.INSTANCE.decode(answers.get(0));
    } catch (JSONException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void setClient() {
    // A success reply decodes to a one-element array, and here that element is null.
    assertTrue(((JSONArray) call("setClient", CLIENT)).isNull(0));
    assertEquals(l_2.FRAMEWORK_CLIENT, plugin.e.value);
    assertEquals(7, plugin.e.id);
    assertEquals("u", plugin.f.autofill.identifier);
  }

  @Test
  public void setEditingState() {
    call("setEditingState", "{text:'hi',selectionBase:1,selectionExtent:2,composingBase:0,composingExtent:2}");
    var s = plugin.state;
    // Concatenates the text with selection base/extent and composing base/extent, so "hi1202"
    // checks all five values at once.
    assertEquals("hi1202", s.text + s.selectionStart + s.selectionEnd + s.composingStart + s.composingEnd);
  }

  @Test
  public void showAndHide() {
    var imm = shadowOf(plugin.b);
    call("show", "null");
    assertTrue(view.isFocused() && imm.isSoftInputVisible());
    call("hide", "null");
    assertFalse(imm.isSoftInputVisible());
    call("show", "null");
    // Once the client's input type is none, the keyboard ends up hidden even though show is called
    // again afterwards.
    call("setClient", "[1,{inputType:{name:'TextInputType.none'}}]");
    call("show", "null");
    assertFalse(imm.isSoftInputVisible());
  }

  @Test
  public void setPlatformViewClient() {
    call("setPlatformViewClient", "{platformViewId:3,usesVirtualDisplay:true}");
    assertEquals(l_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, plugin.e.value);
    assertEquals(3, plugin.e.id);
    call("setPlatformViewClient", "{platformViewId:4}");
    assertEquals(l_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, plugin.e.value);
  }

  @Test
  public void sizeAndTransform() {
    call("setEditableSizeAndTransform", "{width:100,height:40,transform:[0,1,0,0,-1,0,0,0,0,0,1,0,50,0,0,1]}");
    // Worked example: the transform maps x to 50 - y and y to x. The box corners (0,0), (100,0),
    // (0,40), (100,40) therefore land on (50,0), (50,100), (10,0), (10,100), whose bounds are (10,
    // 0, 50, 100).
    assertEquals(new Rect(10, 0, 50, 100), plugin.m);
  }

  @Test
  public void autofill() {
    call("setClient", CLIENT);
    call("setEditableSizeAndTransform", MOVE);
    call("requestAutofill", "null");
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    // The autofill virtual id is the hash of "u". The rectangle is the translated 100x40 box,
    // offset by the view's position on screen.
    verify(autofill).notifyViewEntered(view, "u".hashCode(), new Rect(10 + at[0], 20 + at[1], 110 + at[0], 60 + at[1]));
    // A true argument commits the autofill context and a false one cancels it.
    call("finishAutofillContext", "true");
    verify(autofill).commit();
    call("finishAutofillContext", "false");
    verify(autofill).cancel();
  }

  @Test
  public void clearClient() {
    // A mock replaces the manager so the restartInput call can be verified.
    plugin.b = mock(InputMethodManager.class);
    call("setClient", CLIENT);
    call("setEditableSizeAndTransform", MOVE);
    call("clearClient", "null");
    assertEquals(l_2.NO_TARGET, plugin.e.value);
    assertNull(plugin.f);
    assertNull(plugin.m);
    verify(plugin.b).restartInput(view);
    call("setPlatformViewClient", "{platformViewId:3,usesVirtualDisplay:true}");
    call("clearClient", "null");
    // A second clearClient issued while a virtual-display platform-view client is set leaves that
    // client in place.
    assertEquals(l_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, plugin.e.value);
  }

  @Test
  public void sendAppPrivateCommand() {
    var sent = new java.util.ArrayList<String>();
    // Each command is recorded as its action followed by the bundle's "data", or by nothing when
    // no bundle is sent.
    shadowOf(plugin.b).setAppPrivateCommandListener((v, action, b) -> sent.add(action + (b == null ? "" : b.getString("data"))));
    call("sendAppPrivateCommand", "{action:'go',data:'x'}");
    // Empty data arrives without a bundle, so only "go" is recorded.
    call("sendAppPrivateCommand", "{action:'go',data:''}");
    assertEquals("[gox, go]", sent.toString());
  }

  @Test
  public void unknownAndNoHandler() {
    // An unknown method gets a reply that decodes to null. With no handler attached, the channel
    // gives no reply at all.
    assertNull(call("unknown", "null"));
    textInput.secondary = null;
    assertEquals("none", call("show", "null"));
  }

  @Test
  public void errors() {
    // The array alternates method names and arguments: a bogus input type, a state without
    // selection fields, a call without an id, and a one-element transform. Each of these must
    // reply with an error whose first element is "error".
    String[] calls = {"setClient", "[1,{inputType:{name:'TextInputType.bogus'}}]",
        "setEditingState", "{text:'a'}",
        "setPlatformViewClient", "{}",
        "setEditableSizeAndTransform", "{width:1,height:1,transform:[1]}"};
    for (int i = 0; i < calls.length; i += 2) {
      assertEquals(calls[i], "error", ((JSONArray) call(calls[i], calls[i + 1])).optString(0));
    }
  }
}
