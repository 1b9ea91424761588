/*
 * Exercises several platform channels through the engine's deliver method. Localization uses JSON
 * method calls, process-text uses raw UTF-8 method names, and spellcheck, mouse cursor,
 * restoration and sensitive content use hand-built standard-codec bytes. In every reply the first
 * byte is 0 for success and 1 for error. The MultiTypeHolder constructors and ChannelAdapter modes
 * decide which handler is registered on which channel.
 */
package localization;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.view.*;
import app.channels.MessageChannel;
import app.core.MultiTypeHolder;
import app.dispatch.ChannelAdapter;
import channels.*;
import holders.HandlerHolder;
import io.flutter.embedding.engine.EngineStandIn;
import java.nio.ByteBuffer;
import java.util.*;
import messaging.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
  Context ctx = RuntimeEnvironment.getApplication();
  EngineStandIn engine = new EngineStandIn();

  Object localize(String key, String locale) throws Exception {
    var args = new JSONObject().put("key", key).put("locale", locale);
    var call = JsonCodec.INSTANCE.encode(new JSONObject().put("method", "Localization.getStringResource").put("args", args));
    // Returns the first element of the decoded reply array, which is the result of a successful
    // call.
    return ((JSONArray) JsonCodec.INSTANCE.decode(engine.deliver("flutter/localization", call).get(0))).opt(0);
  }

  String processText(String method) {
    var answer = engine.deliver("flutter/processtext", ByteBuffer.wrap(method.getBytes())).get(0);
    // A null answer is kept as null. Any other answer is read back as UTF-8 text.
    return answer == null ? null : "" + java.nio.charset.StandardCharsets.UTF_8.decode(answer);
  }

  // Bytes as the Dart side writes them in the standard codec: numbers are single bytes, strings their UTF-8 bytes.
  static ByteBuffer std(Object... parts) {
    var out = new java.io.ByteArrayOutputStream();
    for (Object p : parts) {
      // Integers are cut to their low byte, so this builder can only produce single-byte values.
      out.writeBytes(p instanceof String ? ((String) p).getBytes() : new byte[] {((Integer) p).byteValue()});
    }
    return ByteBuffer.wrap(out.toByteArray());
  }

  // A call: the method name (a string, type 7), then the arguments' bytes.
  List<ByteBuffer> call(String channel, String method, Object... arguments) {
    // method.length() serves as the size byte, which equals the UTF-8 byte count only for ASCII
    // method names.
    var parts = new ArrayList<Object>(List.of(7, method.length(), method));
    parts.addAll(List.of(arguments));
    return engine.deliver(channel, std(parts.toArray()));
  }

  @Test
  public void localization() throws Exception {
    var l10n = new MultiTypeHolder(engine, 0);
    l10n.secondary = new ChannelAdapter(new LocaleResources(ctx), 0);
    // The test expects "fr-CA" to resolve to the French string, a null locale to give the default
    // string, and an unknown key to give JSON null.
    assertEquals("Bonjour", localize("greeting", "fr-CA"));
    assertEquals("Hello", localize("greeting", null));
    assertEquals(JSONObject.NULL, localize("missing", "fr"));
  }

  @Test
  public void processText() {
    PackageManager pm = ctx.getPackageManager();
    // Constructing the holder is enough to register the handler on the engine, so the instance is
    // not kept.
    new MultiTypeHolder(engine, pm);
    // With no matching activities installed, the query answers with an empty map.
    assertEquals("{}", processText("ProcessText.queryTextActions"));
    for (String name : new String[] {"Upper", "Lower"}) {
      var info = new ResolveInfo();
      info.activityInfo = new ActivityInfo();
      info.activityInfo.name = "app.test." + name;
      info.nonLocalizedLabel = name + " case";
      // Each activity is registered for ACTION_PROCESS_TEXT with text/plain. The reply maps each
      // activity's name to its label.
      shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
    }
    String answer = processText("ProcessText.queryTextActions");
    assertTrue(answer.contains("app.test.Upper=Upper case") && answer.contains("app.test.Lower=Lower case"));
    // processTextAction produces a null answer.
    assertNull(processText("ProcessText.processTextAction"));
  }

  @Test
  public void spellcheck() {
    var spell = new ChannelAdapter(engine, 11);
    // Before a target is assigned, the spellcheck call gets no reply.
    assertEquals(List.of(), call("flutter/spellcheck", "a", 0));
    // The target is assigned after the adapter is registered, and calls made afterwards reach it.
    spell.target = (CallHandler) (c, r) -> r.success(c.method);
    new ChannelAdapter(engine, 0).target = (CallHandler) (c, r) -> r.error("e", null, c.method);
    // Success envelope 0 followed by the method name as a one-character string.
    assertEquals(List.of(std(0, 7, 1, "a")), call("flutter/spellcheck", "a", 0));
    // Error envelope 1, then code "e", a null message (byte 0), and the method name "b" as
    // details.
    assertEquals(List.of(std(1, 7, 1, "e", 0, 7, 1, "b")), call("flutter/platform_views_2", "b", 0));
  }

  @Test
  public void cursor() {
    View view = new View(ctx);
    var channel = new MessageChannel(engine, "flutter/mousecursor", StandardCodec.INSTANCE);
    channel.setHandler(new ChannelAdapter(new HandlerHolder(new HandlerHolder(view)), 6));
    String[] names = {"click", "forbidden", "unknown"};
    int[] types = {PointerIcon.TYPE_HAND, PointerIcon.TYPE_NO_DROP, PointerIcon.TYPE_ARROW};
    for (int i = 0; i < names.length; i++) {
      // The arguments are a one-entry map whose key is the string "kind" and whose value is the
      // cursor name.
      var answer = call("flutter/mousecursor", "activateSystemCursor", 13, 1, 7, 4, "kind", 7, names[i].length(), names[i]);
      assertEquals(List.of(std(0, 1)), answer);
      // "unknown" falls back to the arrow icon.
      assertEquals(names[i], PointerIcon.getSystemIcon(ctx, types[i]), view.getPointerIcon());
    }
    channel.setHandler(new ChannelAdapter(new HandlerHolder(new HandlerHolder("no view")), 6));
    // When the innermost holder carries no view, the first reply byte is 1, which marks an error.
    assertEquals(1, call("flutter/mousecursor", "activateSystemCursor", 13, 1, 7, 4, "kind", 7, 4, "text").get(0).get(0));
  }

  @Test
  public void restoration() {
    RestorationData data = new RestorationData();
    // With waitForData set, a get request is held until data is provided.
    data.waitForData = true;
    new MessageChannel(engine, "flutter/restoration", StandardCodec.INSTANCE).setHandler(new ChannelAdapter(data, 9));
    var parked = call("flutter/restoration", "get", 0);
    // The held request has not been answered yet. The same list receives its answer later, when
    // data arrives.
    assertEquals(List.of(), parked);
    data.provideData(new byte[] {1, 2});
    // put stores the single byte 3 and succeeds with a null result.
    assertEquals(List.of(std(0, 0)), call("flutter/restoration", "put", 8, 1, 3));
    var answers = new ArrayList<>(parked);
    answers.addAll(call("flutter/restoration", "get", 0));
    answers.addAll(call("flutter/restoration", "delete", 0));
    var packed = std(0, 13, 2, 7, 4, "data", 8, 2, 1, 2, 7, 7, "enabled", 1);
    // The held get is answered with the first data, [1, 2], and the fresh get with [3]; both
    // report "enabled" as true. The unknown "delete" method is answered with a null buffer.
    assertEquals(Arrays.asList(packed, std(0, 13, 2, 7, 4, "data", 8, 1, 3, 7, 7, "enabled", 1), null), answers);
  }

  @Test
  public void sensitiveContent() {
    View view = new View(ctx);
    var content = new ChannelAdapter(new HandlerHolder(new entries.ContentEntry(view, 0, null)), 8);
    new MessageChannel(engine, "flutter/sensitivecontent", StandardCodec.INSTANCE).setHandler(content);
    // Setting sensitivity to the integer 0 succeeds with a null result, and get then returns that
    // integer.
    assertEquals(List.of(std(0, 0)), call("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 3, 1, 0, 0, 0));
    assertEquals(List.of(std(0, 3, 1, 0, 0, 0)), call("flutter/sensitivecontent", "SensitiveContent.getContentSensitivity", 0));
    call("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 3, 7, 0, 0, 0);
    // After the set call with value 7, the view's sensitivity reads as AUTO.
    assertEquals(View.CONTENT_SENSITIVITY_AUTO, view.getContentSensitivity());
    assertEquals(List.of(std(0, 1)), call("flutter/sensitivecontent", "SensitiveContent.isSupported", 0));
    // An unrecognised method is answered with a null buffer.
    assertEquals(Arrays.asList((Object) null), call("flutter/sensitivecontent", "SensitiveContent.other", 0));
  }
}
