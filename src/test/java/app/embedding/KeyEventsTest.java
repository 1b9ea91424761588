/*
 * Exercises MultiTypeHolder's key event and keyboard state paths against EngineStandIn, with every
 * message JSON-encoded. keyEvents installs a Dart-side handler on the key event channel that
 * records each event's type and character and answers only for key code 29, then checks what the
 * responder's callback receives for each event. keyboardState and replies drive channel handlers
 * and a Sender's queue, comparing the replies as strings.
 */
package app.embedding;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import app.channels.*;
import app.core.MultiTypeHolder;
import app.dispatch.ChannelAdapter;
import io.flutter.embedding.engine.EngineStandIn;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventsTest {
  EngineStandIn engine = new EngineStandIn();
  Encoder json = messaging.JsonCodec.INSTANCE;
  List<Object> out = new ArrayList<>();

  String ask(String channel, String m) {
    // Sends a method call on the channel and returns the decoded replies as one list string; the
    // leading empty string forces string concatenation.
    return "" + engine.deliver(channel, json.encode(Map.of("method", m))).stream().map(json::decode).toList();
  }

  @Test
  public void keyEvents() {
    engine.dartHandlers.put("flutter/keyevent", m -> {
      var o = (org.json.JSONObject) json.decode(m);
      out.add(o.optString("type") + o.optString("character"));
      // Only key code 29 gets a reply, and handled is true just while a single message is
      // recorded, so the first keydown is handled and its keyup is not; other codes get a null
      // reply.
      return o.optInt("keyCode") == 29 ? json.encode(Map.of("handled", out.size() == 1)) : null;
    });
    var responder = new MultiTypeHolder(new ChannelAdapter(engine));
    var deadAcute = new KeyEvent(0, 0) {
      // Its unicode char carries the combining-accent flag, making it a dead key; the expected
      // output shows its accent joined to the later e press.
      public int getUnicodeChar() { return 0x800000b4; }
    };
    // Action 2 is a multiple event; the expected list shows it never reaches the Dart handler, and
    // its callback gets false.
    for (var e : new KeyEvent[] {new KeyEvent(0, 29), new KeyEvent(1, 29), new KeyEvent(2, 29), deadAcute, new KeyEvent(0, 59), new KeyEvent(0, 33)}) {
      responder.sendKeyEvent(e, out::add);
    }
    // Each callback result follows its recorded message, so the lone false after keyupa belongs to
    // the action 2 event; key 59 is sent with a NUL character and leaves the pending accent for é.
    assertEquals("[keydowna, true, keyupa, false, false, keydown´, false, keydown\0, false, keydowné, false]", "" + out);
  }

  @Test
  public void keyboardState() {
    var holder = new app.holder.Holder();
    // The handler reads keyboard state through holder, whose value is still null here, so the
    // first query returns an empty map.
    new MessageChannel(engine, "k", Codecs.STANDARD).setHandler(new MultiTypeHolder(holder));
    var before = ask("k", "getKeyboardState");
    var snapshot = new Snapshot();
    // Once the holder's value is a Sender carrying this Snapshot, its key events feed the state
    // that getKeyboardState reports.
    holder.value = new Sender(engine, "e", json);
    ((Sender) holder.value).value = new Provider[] {snapshot};
    for (int a = 0; a < 3; a++) {
      // The loop sends key 7 scan 5 down, key 8 scan 6 down, then key 7 scan 5 up, leaving only
      // scan 6 mapped to key 8.
      snapshot.sendKeyEvent(new KeyEvent(0, 0, a / 2, 7 + a % 2, 0, 0, 0, 5 + a % 2), out::add);
    }
    // No Dart handler exists for channel e, so all three callbacks get false, and the unknown
    // method x yields a null reply.
    assertEquals("[[{}]][false, false, false][[{\"6\":8}]][null]", before + out + ask("k", "getKeyboardState") + ask("k", "x"));
  }

  @Test
  public void replies() {
    // Two configuration generations queue on the sender; the reply to a message sent with a holder
    // tied to a is expected to remove a.
    var a = new app.platform.ConfigGeneration(1);
    var b = new app.platform.ConfigGeneration(2);
    var sender = new Sender(engine, "s", json);
    sender.value = new java.util.concurrent.ConcurrentLinkedQueue<>(List.of(a, b));
    engine.dartHandlers.put("s", m -> json.encode(Map.of()));
    // Dart answers on s with an empty map, and that reply removes generation a, leaving only b
    // queued.
    sender.send(Map.of("textScaleFactor", 1), new MultiTypeHolder(a, sender, 26));
    // Incoming messages on s are answered through acknowledgeConfig with the message and 1, so
    // delivering hi returns a reply of hi and 1.
    sender.setMessageHandler((m, reply) -> reply.acknowledgeConfig(List.of(m, 1)));
    var answer = json.decode(engine.deliver("s", json.encode("hi")).get(0));
    assertEquals("[" + b + "][\"hi\",1]", sender.value + "" + answer);
  }
}
