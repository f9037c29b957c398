// Stand-in for the UnionPay payment plug-in (com.unionpay), which no registry serves as a jar.
// Only the members the app calls. Nothing is paid: the plug-in answers cancelled, so the order
// stays unpaid; only a test's own call (PayActivity.answerPaidForTest) makes it answer success.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The plug-in screen: it finishes at once and answers pay_result "cancel". */
public class PayActivity extends Activity {
	private static boolean answerPaid;

	/** For tests only: makes the plug-in answer "success" (true) or "cancel" (false). */
	public static void answerPaidForTest(boolean paid) {
		answerPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("pay_result", answerPaid ? "success" : "cancel");
		setResult(answerPaid ? RESULT_OK : RESULT_CANCELED, result);
		finish();
	}
}
