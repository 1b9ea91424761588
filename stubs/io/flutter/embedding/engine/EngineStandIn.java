// Stand-in for the Flutter engine's binary messenger (the host program, not available here): it
// carries messages between the Dart side (a test or the README example) and the platform side.
package io.flutter.embedding.engine;

import app.messenger.BinaryMessenger;
import app.messenger.Sink;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class EngineStandIn implements BinaryMessenger {
  public final Map<String, BiConsumer<ByteBuffer, Sink>> handlers = new HashMap<>();
  // How the Dart side answers what the platform side sends, per channel.
  public final Map<String, Function<ByteBuffer, ByteBuffer>> dartHandlers = new HashMap<>();

  @Override
  public void send(String channel, ByteBuffer message, Sink reply) {
    Function<ByteBuffer, ByteBuffer> dart = dartHandlers.get(channel);
    ByteBuffer answer = dart == null ? null : dart.apply(message);
    if (reply != null) {
      reply.send(answer);
    }
  }

  @Override
  public void setMessageHandler(String channel, BiConsumer<ByteBuffer, Sink> handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  // Sends a message from the Dart side and returns every answer the platform handler gave.
  public List<ByteBuffer> deliver(String channel, ByteBuffer message) {
    List<ByteBuffer> answers = new ArrayList<>();
    BiConsumer<ByteBuffer, Sink> handler = handlers.get(channel);
    if (handler != null) {
      handler.accept(message, answer -> answers.add((ByteBuffer) answer));
    }
    return answers;
  }
}
