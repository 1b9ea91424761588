/*
 * Runs AES/CTR from ShortCipher.open over a byte array in 64-byte slices, writing into an output
 * array of the input's length.
 */
package app.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public class LongCipher {
  public final byte[] key;
  public final byte[] iv;

  public LongCipher(byte[] key, byte[] iv) {
    this.key = key;
    this.iv = iv;
  }

  public byte[] process(byte[] data, int mode) throws InvalidAlgorithmParameterException, InvalidKeyException,
          NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
    Cipher cipher = ShortCipher.open(key, iv, mode);
    byte[] out = new byte[data.length];
    int done = 0;
    for (int i = 0; i < data.length; i += 64) {
      // done advances by what update actually wrote, so each slice lands right after the previous
      // one; 150 bytes go in as slices of 64, 64 and 22.
      done += cipher.update(data, i, Math.min(64, data.length - i), out, done);
    }
    // doFinal writes anything update held back into out, starting at offset done.
    cipher.doFinal(out, done);
    return out;
  }
}
