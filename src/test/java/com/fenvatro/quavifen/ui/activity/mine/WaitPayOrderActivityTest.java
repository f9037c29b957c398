package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.shopcar.OrderPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WaitPayOrderActivityTest extends OrderTestSupport {

	/** O3: the buyer selects all unpaid orders, sees their total and pays them together. */
	@Test
	public void buyerPaysUnpaidOrdersTogether() {
		String first = unpaidOrder();
		String second = unpaidOrder();
		paidOrder(CONSUME);
		logInBuyer();
		WaitPayOrderActivity waitPay = openFromMine(R.id.order_to_pay_txt, WaitPayOrderActivity.class);
		waitFor(() -> waitPay.adapter.getCount() == 2);
		click(waitPay, R.id.pay_select_all);
		// two drinks at the buyer's member price (8 at 9.5/10 = 7.6)
		assertEquals("15.2", text(waitPay, R.id.pay_total_price));
		click(waitPay, R.id.pay_do);
		ShadowActivity.IntentForResult pay = shadowOf(waitPay).getNextStartedActivityForResult();
		assertEquals(OrderPayActivity.class.getName(), pay.intent.getComponent().getClassName());
		assertEquals(second + "_" + first, pay.intent.getStringExtra("params_order_id"));
		assertEquals("蜀香火锅_蜀香火锅", pay.intent.getStringExtra("params_order_name"));
		assertEquals(30100, pay.requestCode);
	}
}
