/*
 * Encrypts or decrypts a byte array in one doFinal call, using AES in CTR mode with the stored key
 * and IV. The mode argument goes straight to Cipher.init. open builds and initialises the cipher
 * and is shared with LongCipher, which feeds it in slices instead.
 */
package app.cipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ShortCipher {
  public final byte[] key;
  public final byte[] iv;

  public ShortCipher(byte[] key, byte[] iv) {
    this.key = key;
    this.iv = iv;
  }

  public byte[] process(byte[] data, int mode) throws InvalidAlgorithmParameterException, InvalidKeyException,
          NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
    return open(key, iv, mode).doFinal(data);
  }

  // CTR keeps the length, so the same AES/CTR cipher serves both directions.
  static Cipher open(byte[] key, byte[] iv, int mode)
          throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
    Cipher cipher;
    try {
      cipher = Cipher.getInstance("AES/CTR/NoPadding");
    } catch (NoSuchPaddingException e) {
      // getInstance also declares NoSuchPaddingException; it is rethrown wrapped in
      // NoSuchAlgorithmException, which keeps open's throws list shorter.
      throw new NoSuchAlgorithmException(e);
    }
    cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
    return cipher;
  }
}
