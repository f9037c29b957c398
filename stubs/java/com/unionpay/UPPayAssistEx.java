// Stand-in for the UnionPay payment plug-in (com.unionpay), which no registry serves as a jar.
// Only the members the app calls. Nothing is paid: the plug-in answers cancelled, so the order
// stays unpaid; only a test's own call (PayActivity.answerPaidForTest) makes it answer success.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
	/** The request code the plug-in's answer comes back with in onActivityResult. */
	private static final int REQUEST_CODE = 10;
	private static final int PLUGIN_VALID = 0;

	/** Opens the plug-in for the trade number tn; mode "00" is the live service. */
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, REQUEST_CODE);
		return PLUGIN_VALID;
	}
}
