/*
 * Validation wrappers that pass mobile-number and postcode checks unchanged to HtmlTextUtils.
 */
package quavifen.lib.util;

import quavifen.lib.callback.HtmlTextUtils;

public final class ValidateUtils {

	public static boolean isMobile(String s) {
		return HtmlTextUtils.isMobileNumber(s);
	}

	public static boolean isPostcode(String s) {
		return HtmlTextUtils.isPostalCode(s);
	}
}
