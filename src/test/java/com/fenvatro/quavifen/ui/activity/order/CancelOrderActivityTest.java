/*
 * Checks the buyer's cancel flow from the order list: an unpaid order's btn2 opens
 * CancelOrderActivity, and once the reason is confirmed and the result returned, the row and the
 * server both show the order as cancelled.
 */
package com.fenvatro.quavifen.ui.activity.order;

import static org.junit.Assert.assertEquals;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.mine.OrderListActivity;
import com.fenvatro.quavifen.ui.activity.mine.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest extends OrderTestSupport {

	/** The buyer cancels an unpaid order with a reason; the list shows it cancelled. */
	@Test
	public void buyerCancelsUnpaidOrder() {
		String unpaid = unpaidOrder();
		logInBuyer();
		OrderListActivity list = openBuyerOrders();
		CancelOrderActivity cancel = pressFor(list, waitForRow(list, unpaid, "待付款"), R.id.btn2,
				CancelOrderActivity.class);
		type(cancel, R.id.cancel_order_reason, "不想要了");
		click(cancel, R.id.cancel_order_confirm);
		waitForToast("已取消订单");
		returnResult(list, cancel);
		waitForRow(list, unpaid, "已取消");
		// 1030 is the server status that goes with the row's 已取消 text.
		assertEquals(1030, status(unpaid));
	}
}
