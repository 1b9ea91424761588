package app.embedding;

import app.channels.Encoder;
import app.messenger.BinaryMessenger;
import app.replies.Callbacks;
import java.nio.ByteBuffer;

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

  public void send(Object message, Callbacks reply) {
    messenger.send(name, codec.encode(message), answer -> reply.reply(codec.decode((ByteBuffer) answer)));
  }
}
