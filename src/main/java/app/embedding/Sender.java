package app.embedding;

import app.callbacks.ConfigListener;
import app.channels.Encoder;
import app.channels.MethodCall;
import app.core.MultiTypeHolder;
import app.messenger.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.function.BiConsumer;

public class Sender {
  public final BinaryMessenger messenger;
  public final String name;
  public final Encoder codec;
  // Whatever the caller keeps with the channel (the key responders, the pending settings, ...).
  public Object value;

  public Sender(BinaryMessenger messenger, String name, Encoder codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  public void send(Object message, ConfigListener reply) {
    messenger.send(name, codec.encode(message), answer -> reply.acknowledgeConfig(codec.decode((ByteBuffer) answer)));
  }

  // Each incoming message reaches the handler decoded, with a reply that answers in this Sender's
  // codec. A null handler unregisters.
  public void setMessageHandler(BiConsumer<Object, ConfigListener> handler) {
    messenger.setMessageHandler(name, handler == null ? null : (bytes, reply) -> {
      Object message = codec.decode(bytes);
      handler.accept(message, new MultiTypeHolder(reply, new MethodCall(name, message, this), 0));
    });
  }
}
