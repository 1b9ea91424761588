/*
 * Turns values into UTF-8 JSON text with org.json and parses such text back; null converts to null
 * both ways, and malformed input becomes IllegalArgumentException.
 */
package messaging;

import app.channels.Codecs;
import app.channels.Encoder;
import java.nio.ByteBuffer;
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
    // wrap returns a String unchanged, so it is quoted to become a JSON string literal; other
    // results print as JSON through their toString.
    String text = json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    return Codecs.utf8(text);
  }

  @Override
  public Object decode(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    try {
      Object value = new JSONTokener(Codecs.text(message)).nextValue();
      return value == JSONObject.NULL ? null : value;
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }
}
