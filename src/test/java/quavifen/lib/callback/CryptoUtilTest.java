/*
 * Checks that CryptoUtil.desEncrypt changes a string and that CryptoUtil.desDecrypt turns that
 * encrypted form back into exactly the original.
 */
package quavifen.lib.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CryptoUtilTest {

	@Test
	public void encryptThenDecryptGivesTheText() throws Exception {
		String text = "%7B%22hasError%22%3Afalse%2C%22message%22%3A%22%E4%B8%AD%22%7D";
		String hex = CryptoUtil.desEncrypt(text);
		assertFalse(text.equals(hex));
		assertEquals(text, CryptoUtil.desDecrypt(hex));
	}
}
