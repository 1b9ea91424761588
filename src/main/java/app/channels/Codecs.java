/*
 * Turns raw channel bytes into MethodCall objects and turns results or errors back into bytes,
 * with JsonCodec doing the JSON byte work. STANDARD is a shared instance, and the utf8 and text
 * helpers convert between strings and buffers.
 */
package app.channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import messaging.JsonCodec;
import org.json.JSONArray;
import org.json.JSONObject;

// The JSON method codec: a call is {"method": m, "args": a}; success answers [result] and an error
// [code, message, details].
public class Codecs {
  public static final Codecs STANDARD = new Codecs();

  public MethodCall decodeCall(ByteBuffer message) {
    JSONObject call = (JSONObject) JsonCodec.INSTANCE.decode(message);
    Object arguments = call.opt("args");
    // opt gives null for a missing args key and JSONObject.NULL for an explicit null, and both
    // reach MethodCall as null.
    return new MethodCall(call.optString("method"), arguments == JSONObject.NULL ? null : arguments, null);
  }

  public ByteBuffer encodeSuccess(Object result) {
    return JsonCodec.INSTANCE.encode(new JSONArray().put(JSONObject.wrap(result)));
  }

  public ByteBuffer encodeError(String code, String message, Object details) {
    return JsonCodec.INSTANCE.encode(new JSONArray().put(code).put(message).put(JSONObject.wrap(details)));
  }

  public static ByteBuffer utf8(String text) {
    return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
  }

  public static String text(ByteBuffer message) {
    byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
