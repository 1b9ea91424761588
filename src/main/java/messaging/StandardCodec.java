/*
 * Decodes incoming method calls and encodes their answers in a tagged binary form: each value is a
 * type byte and its payload, with strings, byte arrays, lists and maps carrying a length prefix
 * from writeSize. decodeCall reads the method and then the arguments; encodeSuccess and
 * encodeError put a status byte before their values. write and read recurse into lists and maps,
 * so the two must agree on every type code.
 */
package messaging;

import app.channels.Codecs;
import app.channels.MethodCall;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The standard binary method codec: each value is a type byte, then the value, little-endian.
public final class StandardCodec extends Codecs {
  public static final StandardCodec INSTANCE = new StandardCodec();

  @Override
  public MethodCall decodeCall(ByteBuffer message) {
    // A ByteBuffer starts big-endian, so the order must be switched before any multi-byte read;
    // this changes the caller's buffer.
    message.order(ByteOrder.LITTLE_ENDIAN);
    Object method = read(message);
    // The method comes first, then the arguments.
    return new MethodCall(method, read(message), null);
  }

  @Override
  public ByteBuffer encodeSuccess(Object result) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Status byte 0 marks success; encodeError uses 1.
    out.write(0);
    write(out, result);
    return ByteBuffer.wrap(out.toByteArray());
  }

  @Override
  public ByteBuffer encodeError(String code, String message, Object details) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(1);
    write(out, code);
    write(out, message);
    write(out, details);
    return ByteBuffer.wrap(out.toByteArray());
  }

  private static void write(ByteArrayOutputStream out, Object value) {
    if (value == null) {
      out.write(0);
    } else if (value instanceof Boolean) {
      // Booleans have no payload: the type byte itself, 1 or 2, is the value.
      out.write((Boolean) value ? 1 : 2);
    } else if (value instanceof Integer) {
      out.write(3);
      writeLittleEndian(out, (Integer) value, 4);
    } else if (value instanceof Long) {
      out.write(4);
      writeLittleEndian(out, (Long) value, 8);
    } else if (value instanceof Double) {
      out.write(6);
      // A float64 starts at a multiple of 8 from the message's start.
      while (out.size() % 8 != 0) {
        out.write(0);
      }
      writeLittleEndian(out, Double.doubleToLongBits((Double) value), 8);
    } else if (value instanceof String) {
      out.write(7);
      writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof byte[]) {
      out.write(8);
      writeBytes(out, (byte[]) value);
    } else if (value instanceof List) {
      out.write(12);
      writeSize(out, ((List<?>) value).size());
      for (Object element : (List<?>) value) {
        write(out, element);
      }
    } else if (value instanceof Map) {
      out.write(13);
      writeSize(out, ((Map<?, ?>) value).size());
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        write(out, entry.getKey());
        write(out, entry.getValue());
      }
    } else {
      // Any other type, such as Float or Short, throws.
      throw new IllegalArgumentException("Unsupported value: " + value);
    }
  }

  private static void writeLittleEndian(ByteArrayOutputStream out, long value, int bytes) {
    for (int i = 0; i < bytes; i++) {
      // Emits the lowest byte first; ByteArrayOutputStream.write keeps only the low 8 bits.
      // 0x01020304 with 4 bytes gives 04 03 02 01.
      out.write((int) (value >>> (8 * i)));
    }
  }

  private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
    writeSize(out, bytes.length);
    out.write(bytes, 0, bytes.length);
  }

  // Below 254 in one byte; else 254 then 2 bytes, or 255 then 4 bytes.
  private static void writeSize(ByteArrayOutputStream out, int size) {
    // Example: 300 gives 254, then 0x2C and 0x01 (300 = 0x012C).
    if (size < 254) {
      out.write(size);
    } else if (size <= 0xffff) {
      out.write(254);
      writeLittleEndian(out, size, 2);
    } else {
      out.write(255);
      writeLittleEndian(out, size, 4);
    }
  }

  private static Object read(ByteBuffer in) {
    int type = in.get();
    switch (type) {
      case 0:
        return null;
      case 1:
        return true;
      case 2:
        return false;
      case 3:
        return in.getInt();
      case 4:
        return in.getLong();
      case 6:
        // Rounds up to a multiple of 8 to skip the writer's padding: position 2 gives (2+7)/8*8 =
        // 8.
        in.position((in.position() + 7) / 8 * 8);
        return in.getDouble();
      case 7:
        return new String(readBytes(in), StandardCharsets.UTF_8);
      case 8:
        return readBytes(in);
      case 12: {
        int size = readSize(in);
        List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
          list.add(read(in));
        }
        return list;
      }
      case 13: {
        int size = readSize(in);
        // A repeated key keeps the value read last.
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
          map.put(read(in), read(in));
        }
        return map;
      }
      default:
        throw new IllegalArgumentException("Message corrupted: unknown type " + type);
    }
  }

  private static byte[] readBytes(ByteBuffer in) {
    byte[] bytes = new byte[readSize(in)];
    in.get(bytes);
    return bytes;
  }

  private static int readSize(ByteBuffer in) {
    // Masking to 0..255 keeps the 254 and 255 markers from reading as negative.
    int size = in.get() & 0xff;
    if (size < 254) {
      return size;
    }
    // A two-byte size is masked to be unsigned, so 65535 stays 65535.
    return size == 254 ? in.getShort() & 0xffff : in.getInt();
  }
}
