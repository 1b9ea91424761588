package messaging;

import app.channels.Encoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonCodec implements Encoder {
  public static final JsonCodec INSTANCE = new JsonCodec();

  @Override
  public ByteBuffer encode(Object message) {
    if (message == null) {
      return null;
    }
    Object json = JSONObject.wrap(message);
    String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public Object decode(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    try {
      Object value = new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
      return value == JSONObject.NULL ? null : value;
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }
}
