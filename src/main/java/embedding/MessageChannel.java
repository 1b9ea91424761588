/*
 * Sender built with a JSON codec; it adds an int kind that is fixed at construction.
 */
package embedding;

import app.messenger.BinaryMessenger;
import messaging.JsonCodec;

public class MessageChannel extends app.embedding.Sender {
  public final int kind;

  public MessageChannel(BinaryMessenger messenger, String name, JsonCodec codec, int kind) {
    super(messenger, name, codec);
    this.kind = kind;
  }
}
