/*
 * Decrypts hex-encoded DES ciphertext with a key built from up to the first eight bytes of a
 * string. Every failure path returns null instead of throwing.
 */
package app.permission;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;

	public DesCipher() {
		this("YOUR_DES_KEY");
	}

	// DES keys are 8 bytes: the secret is truncated or zero-padded
	private Key makeKey(byte[] secret) {
		try {
			byte[] myKey = new byte[8];
			for (int i = 0; i < secret.length; i++) {
				if (i >= myKey.length) {
					break;
				} else {
					myKey[i] = secret[i];
				}
			}
			return new SecretKeySpec(myKey, "DES");
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Returns null on any failure, including when the constructor failed and left this cipher
	 * null.
	 */
	public byte[] decryptBytes(byte[] buf) {
		try {
			return decryptCipher.doFinal(buf);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Setup errors are swallowed, which leaves both ciphers null, so later decrypt calls return
	 * null.
	 */
	public DesCipher(String key) {
		try {
			Key desKey = makeKey(key.getBytes());
			encryptCipher = Cipher.getInstance("DES");
			encryptCipher.init(Cipher.ENCRYPT_MODE, desKey);
			decryptCipher = Cipher.getInstance("DES");
			decryptCipher.init(Cipher.DECRYPT_MODE, desKey);
		} catch (Exception ex) {
		}
	}

	public String decryptHex(String hex) {
		try {
			return new String(decryptBytes(hexToBytes(hex)));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Parses two characters per byte. For example, "0aff" gives {0x0a, (byte) 0xff = -1}. An odd
	 * length or a non-hex pair makes it return null.
	 */
	public static byte[] hexToBytes(String hex) {
		try {
			byte[] buf = hex.getBytes();
			byte[] result = new byte[buf.length / 2];
			for (int i = 0; i < buf.length; i += 2) {
				String s = new String(buf, i, 2);
				int r = Integer.parseInt(s, 16);
				result[i / 2] = (byte) r;
			}
			return result;
		} catch (Exception e) {
			return null;
		}
	}
}
