package localization;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.view.*;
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
    return ((JSONArray) JsonCodec.INSTANCE.decode(engine.deliver("flutter/localization", call).get(0))).opt(0);
  }

  String processText(String method) {
    var answer = engine.deliver("flutter/processtext", ByteBuffer.wrap(method.getBytes())).get(0);
    return answer == null ? null : "" + java.nio.charset.StandardCharsets.UTF_8.decode(answer);
  }

  void call(ChannelAdapter adapter, String method, Object args, CallResult result) {
    adapter.onMethodCall(new ChannelCall(method, args), result);
  }

  @Test
  public void localization() throws Exception {
    var l10n = new MultiTypeHolder(engine, 0);
    l10n.secondary = new ChannelAdapter(new LocaleResources(ctx), 0);
    assertEquals("Bonjour", localize("greeting", "fr-CA"));
    assertEquals("Hello", localize("greeting", null));
    assertEquals(JSONObject.NULL, localize("missing", "fr"));
  }

  @Test
  public void processText() {
    PackageManager pm = ctx.getPackageManager();
    new MultiTypeHolder(engine, pm);
    assertEquals("{}", processText("ProcessText.queryTextActions"));
    for (String name : new String[] {"Upper", "Lower"}) {
      var info = new ResolveInfo();
      info.activityInfo = new ActivityInfo();
      info.activityInfo.name = "app.test." + name;
      info.nonLocalizedLabel = name + " case";
      shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
    }
    String answer = processText("ProcessText.queryTextActions");
    assertTrue(answer.contains("app.test.Upper=Upper case") && answer.contains("app.test.Lower=Lower case"));
    assertNull(processText("ProcessText.processTextAction"));
  }

  @Test
  public void cursor() {
    View view = new View(ctx);
    ChannelAdapter cursor = new ChannelAdapter(new HandlerHolder(new HandlerHolder(view)), 6);
    String[] names = {"click", "forbidden", "unknown"};
    int[] types = {PointerIcon.TYPE_HAND, PointerIcon.TYPE_NO_DROP, PointerIcon.TYPE_ARROW};
    var args = new HashMap<String, Object>();
    for (int i = 0; i < names.length; i++) {
      var result = mock(CallResult.class);
      args.put("kind", names[i]);
      call(cursor, "activateSystemCursor", args, result);
      verify(result).success(true);
      assertEquals(names[i], PointerIcon.getSystemIcon(ctx, types[i]), view.getPointerIcon());
    }
    var failed = mock(CallResult.class);
    call(new ChannelAdapter(new HandlerHolder(new HandlerHolder("no view")), 6), "activateSystemCursor", args, failed);
    verify(failed).error(any(), any(), any());
  }

  @Test
  public void restoration() {
    RestorationData data = new RestorationData();
    data.waitForData = true;
    ChannelAdapter restoration = new ChannelAdapter(data, 9);
    var result = mock(CallResult.class);
    call(restoration, "get", null, result);
    verifyNoInteractions(result);
    byte[] bytes = {1, 2}, next = {3};
    data.provideData(bytes);
    verify(result).success(Map.of("enabled", true, "data", bytes));
    call(restoration, "put", next, result);
    call(restoration, "get", null, result);
    call(restoration, "delete", null, result);
    verify(result).success(null);
    verify(result).success(Map.of("enabled", true, "data", next));
    verify(result).notImplemented();
  }

  @Test
  public void sensitiveContent() {
    View view = new View(ctx);
    ChannelAdapter content = new ChannelAdapter(new HandlerHolder(new entries.ContentEntry(view, 0, null)), 8);
    var result = mock(CallResult.class);
    call(content, "SensitiveContent.setContentSensitivity", 1, result);
    call(content, "SensitiveContent.getContentSensitivity", null, result);
    call(content, "SensitiveContent.setContentSensitivity", 7, result);
    assertEquals(View.CONTENT_SENSITIVITY_AUTO, view.getContentSensitivity());
    call(content, "SensitiveContent.isSupported", null, result);
    call(content, "SensitiveContent.other", null, result);
    verify(result).success(1);
    verify(result).success(true);
    verify(result).notImplemented();
  }
}
