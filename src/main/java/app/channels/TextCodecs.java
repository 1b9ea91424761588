package app.channels;

import java.nio.ByteBuffer;

// Plain UTF-8 text: the whole message is the method name, and the answer is the result's text.
public class TextCodecs extends Codecs {
  public static final TextCodecs PLAIN = new TextCodecs();

  @Override
  public MethodCall decodeCall(ByteBuffer message) {
    return new MethodCall(text(message), null, null);
  }

  @Override
  public ByteBuffer encodeSuccess(Object result) {
    return utf8(String.valueOf(result));
  }

  @Override
  public ByteBuffer encodeError(String code, String message, Object details) {
    return utf8(code + ": " + message);
  }
}
