/*
 * Applies for an exchange of a received order from its detail, choosing the courier way so that
 * the receiver fields appear, then checks the new status, the receiver shown on the detail and the
 * phone stored on the server.
 */
package com.fenvatro.quavifen.ui.activity.order;

import static org.junit.Assert.assertEquals;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.mine.OrderDetailActivity;
import com.fenvatro.quavifen.ui.activity.mine.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.OrderSeeds;

@RunWith(RobolectricTestRunner.class)
public class ExchangeOrderActivityTest extends OrderTestSupport {

	/** The buyer applies for an exchange by courier to a new receiver; the detail shows the request. */
	@Test
	public void buyerAppliesForExchangeToNewReceiver() {
		String received = receivedOrder();
		logInBuyer();
		OrderDetailActivity detail = buyerDetail(received, "已收货");
		ExchangeOrderActivity exchange = pressFor(detail, detail.getWindow().getDecorView(),
				R.id.order_action_primary, ExchangeOrderActivity.class);
		type(exchange, R.id.exchange_order_reason, "尺码不对");
		type(exchange, R.id.exchange_order_problem, "想换大一号");
		// The courier choice must make the receiver layout visible, as the next line asserts,
		// before its fields are filled.
		exchange.findViewById(R.id.exchange_order_type_courier).performClick();
		assertEquals(android.view.View.VISIBLE, exchange.findViewById(R.id.exchange_order_receiver_layout).getVisibility());
		type(exchange, R.id.exchange_order_receiver_name, "王小红");
		type(exchange, R.id.refund_order_receiver_address, "广州市越秀区中山五路 2 号");
		type(exchange, R.id.exchange_order_receiver_postcode, "510030");
		type(exchange, R.id.exchange_order_receiver_phone, "13700137000");
		click(exchange, R.id.exchange_order_submit);
		waitForToast("提交成功");
		returnResult(detail, exchange);
		waitForStatus(detail, "换货申请中");
		assertEquals("王小红", text(detail, R.id.receiver));
		assertEquals(1024, status(received));
		// The new receiver's phone must reach the server's order detail as receiveMobilePhone.
		assertEquals("13700137000", OrderSeeds.detail(server, received).get("receiveMobilePhone").getAsString());
	}
}
