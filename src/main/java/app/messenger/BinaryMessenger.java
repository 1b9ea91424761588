package app.messenger;

import java.nio.ByteBuffer;
import java.util.function.BiConsumer;

public interface BinaryMessenger {
  void send(String channel, ByteBuffer message, Sink reply);

  // A null handler unregisters the channel.
  void setMessageHandler(String channel, BiConsumer<ByteBuffer, Sink> handler);
}
