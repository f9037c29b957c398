/*
 * Tests the pay screen for one or several unpaid orders, paid with e-coin, online through the
 * UnionPay plug-in, or both. Each test starts from an unpaid order placed before it runs. It opens
 * the screen as the pay button would, with ids joined by "_", and waits for the amount to load.
 * The plug-in's answer is set with PayActivity.answerPaidForTest and reset after each test. Status
 * 1001 is the order before payment and 1005 after.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OrderSeeds;

/**
 * Pay one or several orders; the e-coin limits and the plug-in's pay result codes.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest extends CartTestSupport {

	/**
	 * The unpaid order placed before each test.
	 */
	private String orderId;

	/**
	 * Runs before each test: logs the buyer in and places one unpaid drink order at shop 12.
	 */
	@Before
	public void unpaidOrder() {
		logInBuyer();
		// Shop 12's drink at the buyer's member price, consumed in the shop: 7.6 to pay, 500 e-coin.
		orderId = OrderSeeds.placeOrder(server, BUYER_UID, DRINK, SHOP_12, 1, true, false);
	}

	/**
	 * Sets the plug-in back to answering cancel, so a test that chose success does not carry it
	 * into the next test.
	 */
	@After
	public void pluginCancelsAgain() {
		PayActivity.answerPaidForTest(false);
	}

	/** The pay screen as the unpaid order's pay button opens it, once the amount is in. */
	private OrderPayActivity payScreen(String ids) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
		intent.putExtra("params_order_id", ids);
		intent.putExtra("params_order_name", "蜀香火锅");
		OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
		TextView amount = (TextView) activity.findViewById(R.id.order_pay_amount);
		// The amount arrives asynchronously; empty text means the order lookup has not answered
		// yet.
		waitFor(() -> amount.getText().length() > 0);
		return activity;
	}

	/**
	 * Unchecks e-coin, which starts checked, so that the whole 7.6 goes online; it then confirms
	 * and waits until the plug-in has been started.
	 */
	private static void payOnlineOnly(OrderPayActivity activity) {
		click(activity.findViewById(R.id.order_pay_efund_chk));
		assertTrue(((CheckBox) activity.findViewById(R.id.order_pay_onlinepay_chk)).isChecked());
		assertEquals("7.6", ((TextView) activity.findViewById(R.id.order_pay_onlinepay_amount)).getText().toString());
		click(activity.findViewById(R.id.order_payment_ok));
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
	}

	/** The payment plug-in answers; its answer goes back to the pay screen. */
	private static void pluginAnswers(OrderPayActivity activity) {
		// The plug-in activity the pay screen started is built, and returning its result replays
		// whatever answerPaidForTest set.
		PayActivity plugin = next(activity, PayActivity.class);
		returnResult(activity, plugin);
	}

	/**
	 * Submits, expects the given refusal toast, and checks that the screen stayed open.
	 */
	private static void tryToPay(OrderPayActivity activity, String message) {
		click(activity.findViewById(R.id.order_payment_ok));
		waitForToast(message);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void onlinePaymentCancelledLeavesTheOrderUnpaid() {
		// A second unpaid order makes this a combined payment: two drinks at 7.6 each give 15.2.
		String second = OrderSeeds.placeOrder(server, BUYER_UID, DRINK, SHOP_12, 1, true, false);
		OrderPayActivity activity = payScreen(orderId + "_" + second);
		assertEquals("15.2", ((TextView) activity.findViewById(R.id.order_pay_amount)).getText().toString());
		// With e-coin off, the whole amount goes to the plug-in, which must be started with mode
		// "00".
		click(activity.findViewById(R.id.order_pay_efund_chk));
		click(activity.findViewById(R.id.order_payment_ok));
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent plugin = shadowOf(activity).peekNextStartedActivity();
		assertEquals(PayActivity.class.getName(), plugin.getComponent().getClassName());
		assertEquals("00", plugin.getStringExtra("mode"));
		// With answerPaidForTest left false, the plug-in answers cancel.
		pluginAnswers(activity);

		waitForToast("用户取消了支付");
		assertFalse(activity.isFinishing());
		// Both orders stay at 1001, the unpaid status they were placed with.
		assertEquals(1001, OrderSeeds.status(server, orderId));
		assertEquals(1001, OrderSeeds.status(server, second));

		// Leaving asks for confirmation; the negative button lets the screen finish, and the order
		// is still unpaid.
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work posted by the dialog click before isFinishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(1001, OrderSeeds.status(server, orderId));
	}

	@Test
	public void eCoinCoveringTheAmountPaysAtOnce() {
		OrderPayActivity activity = payScreen(orderId);
		// The e-coin field is prefilled with the whole amount when the balance covers it (500
		// e-coin against 7.6), so one tap pays.
		assertEquals("7.6", ((TextView) activity.findViewById(R.id.order_pay_efund_et)).getText().toString());
		click(activity.findViewById(R.id.order_payment_ok));
		waitForToast("支付成功");
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(1005, OrderSeeds.status(server, orderId));
	}

	@Test
	public void eCoinMustBeWithinTheBalanceAndTheAmount() {
		OrderPayActivity activity = payScreen(orderId);
		// 600 is above the 500 balance; 10 is within the balance but above the 7.6 due; 5 is
		// accepted and leaves 7.6 - 5 = 2.6 for online payment.
		type(activity, R.id.order_pay_efund_et, "600");
		tryToPay(activity, "易币余额不足");
		type(activity, R.id.order_pay_efund_et, "10");
		tryToPay(activity, "所填易币额过大，请重新填写");
		type(activity, R.id.order_pay_efund_et, "5");
		// What the e-coin leaves over goes online.
		assertEquals("2.6", ((TextView) activity.findViewById(R.id.order_pay_onlinepay_amount)).getText().toString());
		// With online unchecked, the 5 e-coin leaves 2.6 uncovered, and that is refused.
		click(activity.findViewById(R.id.order_pay_onlinepay_chk));
		tryToPay(activity, "所填易币不足支付，请添加线上支付");
		// With both boxes off, no payment way is chosen.
		click(activity.findViewById(R.id.order_pay_efund_chk));
		click(activity.findViewById(R.id.order_pay_onlinepay_chk));
		tryToPay(activity, "请最少选择一种支付方式");
		// None of the refused attempts changed the order's status.
		assertEquals(1001, OrderSeeds.status(server, orderId));
	}

	@Test
	public void pluginSuccessPaysAndCloses() {
		OrderPayActivity activity = payScreen(orderId);
		payOnlineOnly(activity);
		// The test's own call: the server settles the transaction and the plug-in answers success.
		assertTrue(server.completePayment(shadowOf(activity).peekNextStartedActivity().getStringExtra("tn")));
		PayActivity.answerPaidForTest(true);
		pluginAnswers(activity);
		waitForToast("支付成功");
		// On success the screen finishes with RESULT_OK, which the screen that started it
		// receives.
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(1005, OrderSeeds.status(server, orderId));
	}

	@Test
	public void pluginFailureKeepsTheScreen() {
		OrderPayActivity activity = payScreen(orderId);
		payOnlineOnly(activity);
		// The plug-in's answer is given by hand here: RESULT_CANCELED with pay_result "fail" must
		// be read as a failure, not as a cancel, so the toast differs from the cancel case and the
		// order stays unpaid.
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "fail"));
		waitForToast("支付失败");
		assertFalse(activity.isFinishing());
		assertEquals(1001, OrderSeeds.status(server, orderId));
	}
}
