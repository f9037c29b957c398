/*
 * Builds an ACTION_DIAL intent, which opens the dialer with the number filled in without calling,
 * for numbers PhoneNumberUtils accepts as global; otherwise returns null.
 */
package quavifen.lib.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

public final class PhoneIntentHelper {

	/**
	 * @return 拨号界面的Intent，号码无法拨打时为null
	 */
	public static Intent createDialIntent(Context context, String number) {
		if (!PhoneNumberUtils.isGlobalPhoneNumber(number)) {
			return null;
		}
		return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
	}
}
