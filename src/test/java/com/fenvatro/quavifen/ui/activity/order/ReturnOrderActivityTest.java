/*
 * Checks a buyer's return request on a received order: the detail's secondary action opens
 * ReturnOrderActivity, and after confirming, the detail shows the pending return and the server's
 * status is 1020.
 */
package com.fenvatro.quavifen.ui.activity.order;

import static org.junit.Assert.assertEquals;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.mine.OrderDetailActivity;
import com.fenvatro.quavifen.ui.activity.mine.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReturnOrderActivityTest extends OrderTestSupport {

	/** The buyer applies to return a received order from its detail; the detail shows the request. */
	@Test
	public void buyerAppliesForReturn() {
		String received = receivedOrder();
		logInBuyer();
		OrderDetailActivity detail = buyerDetail(received, "已收货");
		ReturnOrderActivity back = pressFor(detail, detail.getWindow().getDecorView(), R.id.order_action_secondary,
				ReturnOrderActivity.class);
		type(back, R.id.return_order_reason, "有破损");
		type(back, R.id.return_order_amount, "瓶身开裂");
		click(back, R.id.return_order_confirm);
		waitForToast("提交成功");
		// Returning the result makes the detail reload, and only then does its status text change.
		returnResult(detail, back);
		waitForStatus(detail, "退货申请中");
		assertEquals(1020, status(received));
	}
}
