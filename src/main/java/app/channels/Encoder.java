/*
 * Two-way conversion between messages and ByteBuffers; Sender encodes and decodes with it.
 */
package app.channels;

import java.nio.ByteBuffer;

public interface Encoder {
  ByteBuffer encode(Object message);

  Object decode(ByteBuffer message);
}
