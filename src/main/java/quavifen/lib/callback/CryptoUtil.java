/*
 * Wraps text in fixed-key transforms: an MD5 digest rendered as uppercase hex, and DES in CBC mode
 * with PKCS5 padding whose key and IV come from literal strings in the class. Encryption and
 * decryption share the hex format. desEncrypt emits two uppercase hex digits per cipher byte
 * through toHexString, and desDecrypt parses that same pairing back into bytes, so text made by
 * one can be fed to the other. JsonResponseRequest relies on desDecrypt to unwrap response bodies.
 */
package quavifen.lib.callback;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class CryptoUtil {

	public static String digestToHex(String beforeStr)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		// The input's bytes are fed in using the platform default charset. The finished 16-byte
		// digest becomes 32 hex characters.
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(beforeStr.getBytes());
		String encoderValue = new StringBuffer().toString();
		byte[] digest = md.digest(encoderValue.getBytes("UTF-8"));
		return toHexString(digest);
	}

	private static String toHexString(byte[] data) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < data.length; i++) {
			// Masking with 0xFF turns a negative byte into 0–255 before conversion. For example,
			// byte -1 becomes 255, then "ff", and finally "FF". Byte 10 gives "a", which is padded
			// to "0A", so every byte yields exactly two characters.
			String mid = Integer.toHexString(data[i] & 0xFF);
			if (mid.length() < 2) {
				mid = "0" + mid;
			}
			buffer.append(mid);
		}
		return buffer.toString().toUpperCase(Locale.ENGLISH);
	}

	public static String desEncrypt(String data)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

		DESKeySpec keySpec = new DESKeySpec("Qvf8Shop".getBytes("UTF-8"));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey key = keyFactory.generateSecret(keySpec);

		IvParameterSpec iv = new IvParameterSpec("Qvf8IvKs".getBytes("UTF-8"));
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);

		// PKCS5 padding rounds the UTF-8 bytes up to the next multiple of 8 and always adds at
		// least one byte. So 5 bytes become 8 (16 hex characters), and 8 bytes become 16 (32 hex
		// characters).
		byte[] encodedStr = cipher.doFinal(data.getBytes("UTF-8"));
		return toHexString(encodedStr);
	}

	public static String desDecrypt(String msg) {
		// An odd-length string loses its last character through integer division. Each pair is
		// parsed as base 16 and narrowed, so "FF" becomes byte -1. This parsing runs before the
		// try block, so a non-hex pair throws NumberFormatException to the caller rather than
		// producing null.
		byte[] cipherBytes = new byte[msg.length() / 2];

		for (int i = 0; i < cipherBytes.length; i++) {
			cipherBytes[i] = (byte) Integer.parseInt(msg.substring(i * 2, (i * 2) + 2),
					16);
		}
		try {

			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec keySpec = new DESKeySpec("Qvf8Shop".getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);

			IvParameterSpec iv = new IvParameterSpec("Qvf8IvKs".getBytes("UTF-8"));
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			byte[] plainBytes = cipher.doFinal(cipherBytes);

			return new String(plainBytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
