/*
 * Binds a method-call handler to one named channel on a BinaryMessenger. Each incoming message is
 * decoded with the codec, and the handler gets a fresh result whose answers are encoded and sent
 * back through that message's reply.
 */
package app.channels;

import app.messenger.BinaryMessenger;
import app.platform.MethodResult;
import messaging.CallHandler;

public class MessageChannel {
  public final BinaryMessenger messenger;
  public final String name;
  public final Codecs codec;

  public MessageChannel(BinaryMessenger messenger, String name, Codecs codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  public void setHandler(CallHandler handler) {
    messenger.setMessageHandler(name, (message, reply) -> handler.onMethodCall(codec.decodeCall(message), new MethodResult() {
      @Override
      public void success(Object result) {
        reply.send(codec.encodeSuccess(result));
      }

      @Override
      public void error(String code, String message, Object details) {
        reply.send(codec.encodeError(code, message, details));
      }

      @Override
      public void notImplemented() {
        // A null reply means no answer, which here marks the method as not implemented.
        reply.send(null);
      }
    }));
  }
}
