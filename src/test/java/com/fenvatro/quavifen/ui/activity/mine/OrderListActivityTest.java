package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenvatro.quavifen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest extends OrderTestSupport {

	/** O1: the buyer's order list from the Mine tab shows each order's status; a row opens its detail. */
	@Test
	public void buyerListShowsOrdersAndOpensDetail() {
		String unpaid = unpaidOrder();
		String shipped = shippedOrder();
		logInBuyer();
		OrderListActivity list = openBuyerOrders();
		waitForRow(list, unpaid, "待付款");
		View row = waitForRow(list, shipped, "已发货");
		assertEquals("蜀香火锅", text(row, R.id.tv_father));

		assertEquals(true, row.findViewById(R.id.order_row).performClick());
		ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(OrderDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
		assertEquals(shipped, detail.intent.getStringExtra("orderid"));
		assertEquals(BUYER_UID, detail.intent.getStringExtra("uid"));
		assertEquals(911, detail.requestCode);
	}

	/** O8 (list): the buyer confirms receipt of a shipped order from its row; the row shows the new status. */
	@Test
	public void buyerConfirmsReceiptFromList() {
		String shipped = shippedOrder();
		logInBuyer();
		OrderListActivity list = openBuyerOrders();
		press(waitForRow(list, shipped, "已发货"), R.id.btn1);
		waitForToast(list.getString(R.string.receipt_confirmed));
		waitForRow(list, shipped, "已收货");
		assertEquals(1050, status(shipped));
	}

	/** S-2: the shop's order list; the owner marks a paid in-shop order consumed from its row. */
	@Test
	public void shopMarksOrderConsumedFromList() {
		String paid = paidOrder(CONSUME);
		logInOwner();
		OrderListActivity list = openShopOrders(0);
		View row = waitForRow(list, paid, "待消费");
		assertEquals(paid, text(row, R.id.tv_father));
		press(row, R.id.btn1);
		waitForToast(list.getString(R.string.receipt_confirmed));
		waitForRow(list, paid, "已消费");
		assertEquals(1034, status(paid));
	}
}
