/*
 * Contract for transforming a byte array according to a mode, declaring the same checked
 * exceptions as LongCipher.process.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface Resource {
  byte[] crypt(byte[] data, int mode) throws InvalidAlgorithmParameterException, InvalidKeyException,
          NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;
}
