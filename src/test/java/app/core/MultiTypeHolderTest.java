/*
 * Checks two small MultiTypeHolder behaviours: the text of a Dart callback description built from
 * assets, a bundle path and callback information, and the map built for a text editing state.
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
  @Test
  public void dartCallback() {
    // The first callback information argument, f, shows up as the function and the second, l, as
    // the library path.
    assertEquals("DartCallback( bundle path: b, library path: l, function: f )", new MultiTypeHolder(
        RuntimeEnvironment.getApplication().getAssets(), "b", new io.flutter.view.FlutterCallbackInformation("f", "l")).toString());
  }

  @Test
  public void textEditingState() {
    // Composing bounds of -1 are stored as given, next to selection base 1 and extent 2.
    assertEquals(java.util.Map.of("text", "ab", "selectionBase", 1, "selectionExtent", 2, "composingBase", -1, "composingExtent", -1),
        MultiTypeHolder.textEditingState("ab", 1, 2, -1, -1));
  }
}
