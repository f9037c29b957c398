/*
 * Renders marked-up text and validates common form inputs. highlightText resolves a color resource
 * to an "#rrggbb" string and passes it to applyColorSpans. That method turns every {…} segment
 * into a colored HTML font run and parses the result into styled text. Each validator compiles a
 * regular expression and requires the whole string to match; a null argument throws.
 */
package quavifen.lib.callback;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HtmlTextUtils {
	public static SpannableString highlightText(String string,
			Context context, int... colorRes) {

		String[] colorKey = new String[1];
		for (int i = 0; i <= 0; i++) {
			// Only colorRes[0] is read, so at least one resource is required. OR-ing in full alpha
			// guarantees eight hex digits, and substring(2) drops the alpha: 0x00FF8800 becomes
			// "ffff8800", then "#ff8800".
			colorKey[i] = "#"
					+ Integer.toHexString(
							context.getResources().getColor(colorRes[i])
									| 0xFF000000).substring(2);
		}

		return new SpannableString(applyColorSpans(string, colorKey));
	}

	private static Spanned applyColorSpans(String string, String... colors) {
		Pattern pattern = Pattern.compile("\\{[^}]*\\}");
		StringBuffer buffer = new StringBuffer(string.length());
		Matcher m = pattern.matcher(string);
		int index = 0;
		while (m.find()) {
			// The index is reset to 0 on every match, so each segment uses colors[0]. For example,
			// "Total {3} items" becomes "Total <font color="#ff8800">3</font> items" before HTML
			// parsing.
			index = index > 0 ? 0 : index;
			String value = m.group();
			m.appendReplacement(buffer, "<font color=\"" + colors[index] + "\">"
					+ value.substring(1, value.length() - 1) + "</font>");
			index++;
		}
		m.appendTail(buffer);
		return Html.fromHtml(buffer.toString());
	}

	public static boolean isMobileNumber(String s) {
		// Requires eleven digits, starting with 1 and with a second digit from 3 to 9.
		Pattern p = Pattern
				.compile("^1[3-9][0-9]{9}$");
		Matcher m = p.matcher(s);

		return m.matches();
	}

	public static boolean isValidPassword(String s) {
		// Requires six to sixteen letters, digits or underscores.
		Pattern p = Pattern
				.compile("^[A-Za-z0-9_]{6,16}$");
		Matcher m = p.matcher(s);

		return m.matches();
	}

	public static boolean isPostalCode(String s) {
		// Requires six digits, the first of which is not zero.
		Pattern p = Pattern.compile("^[1-9][0-9]{5}$");
		Matcher m = p.matcher(s);

		return m.matches();
	}
}
