/*
 * Exercises the unpaid-orders screen opened from the mine tab: paying several orders at once,
 * cancelling one from its row, and retrying a failed load-more. Orders are seeded on the server
 * through the OrderTestSupport helpers before the buyer logs in. Each test waits on the adapter's
 * count because the list fills asynchronously.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.OrderListBean;
import com.fenvatro.quavifen.ui.activity.order.CancelOrderActivity;
import com.fenvatro.quavifen.ui.activity.shopcar.OrderPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import quavifen.lib.widget.RefreshListView;

import stubserver.OrderSeeds;

@RunWith(RobolectricTestRunner.class)
public class WaitPayOrderActivityTest extends OrderTestSupport {

	/** The buyer selects all unpaid orders, sees their total and pays them together. */
	@Test
	public void buyerPaysUnpaidOrdersTogether() {
		String first = unpaidOrder();
		String second = unpaidOrder();
		// A paid order is seeded as well, so the count of 2 below shows that only unpaid orders
		// are listed.
		paidOrder(CONSUME);
		logInBuyer();
		WaitPayOrderActivity waitPay = openFromMine(openMineTab(), R.id.order_to_pay_txt, WaitPayOrderActivity.class);
		waitFor(() -> waitPay.adapter.getCount() == 2);
		click(waitPay, R.id.pay_select_all);
		// two drinks at the buyer's member price (8 at 9.5/10 = 7.6)
		assertEquals("15.2", text(waitPay, R.id.pay_total_price));
		click(waitPay, R.id.pay_do);
		ShadowActivity.IntentForResult pay = shadowOf(waitPay).getNextStartedActivityForResult();
		assertEquals(OrderPayActivity.class.getName(), pay.intent.getComponent().getClassName());
		// Ids and shop names are joined with "_" with the later-placed order first, matching the
		// list, where the oldest order sorts last (see the retry test).
		assertEquals(second + "_" + first, pay.intent.getStringExtra("params_order_id"));
		assertEquals("蜀香火锅_蜀香火锅", pay.intent.getStringExtra("params_order_name"));
		// The pay screen must be started for a result with this request code.
		assertEquals(30100, pay.requestCode);
	}

	/** A row's cancel, once done, takes the order off the unpaid list. */
	@Test
	public void cancelledOrderLeavesUnpaidList() {
		String first = unpaidOrder();
		String second = unpaidOrder();
		logInBuyer();
		WaitPayOrderActivity waitPay = openFromMine(openMineTab(), R.id.order_to_pay_txt, WaitPayOrderActivity.class);
		waitFor(() -> waitPay.adapter.getCount() == 2);
		RefreshListView list = waitPay.refreshListView;
		// Forces a layout pass so that the list has child views; without it getChildCount is 0 and
		// the loop finds no cancel button.
		layOut(list);
		View cancelButton = null;
		for (int i = 0; i < list.getChildCount(); i++) {
			// Child index i maps to adapter position firstVisiblePosition + i, and the instanceof
			// check skips any position whose item is not an OrderListBean.
			Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
			if (item instanceof OrderListBean && first.equals(((OrderListBean) item).getOrderId())) {
				cancelButton = list.getChildAt(i).findViewById(R.id.oi_order_cancel);
			}
		}
		assertEquals(View.VISIBLE, cancelButton.getVisibility());
		assertTrue(cancelButton.performClick());
		CancelOrderActivity cancel = next(waitPay, CancelOrderActivity.class);
		type(cancel, R.id.cancel_order_reason, "不想要了");
		click(cancel, R.id.cancel_order_confirm);
		waitForToast("已取消订单");
		// Passing the cancel screen's result back is what makes the list reload, and the count
		// then drops from 2 to 1.
		returnResult(waitPay, cancel);
		waitFor(() -> waitPay.adapter.getCount() == 1);
		assertEquals(second, ((OrderListBean) waitPay.adapter.getItem(0)).getOrderId());
		assertEquals(1030, status(first));

		// With the last one cancelled too, the list comes back empty and shows no order.
		OrderSeeds.call(server, "set.trade.cancel", "orderid", second, "uid", BUYER_UID, "remark", "不想要了");
		returnResult(waitPay, cancel);
		waitFor(() -> waitPay.adapter.getCount() == 0);
	}

	/** After a failed load-more, the retry asks for page 2 again: the oldest order is shown. */
	@Test
	public void retryAfterFailedLoadMoreShowsPageTwo() {
		// Seeds a full first page of 20 unpaid orders plus one more; the helper returns the
		// oldest, which lands alone on page 2.
		String oldest = twoPagesOfUnpaidOrders();
		logInBuyer();
		WaitPayOrderActivity waitPay = openFromMine(openMineTab(), R.id.order_to_pay_txt, WaitPayOrderActivity.class);
		waitFor(() -> waitPay.adapter.getCount() == 20);
		// The helper makes the first load-more fail and then retries it, after which page 2's
		// single order is appended at index 20.
		failLoadMoreThenRetry(waitPay.refreshListView);
		assertEquals(21, waitPay.adapter.getCount());
		assertEquals(oldest, ((OrderListBean) waitPay.adapter.getItem(20)).getOrderId());
	}
}
