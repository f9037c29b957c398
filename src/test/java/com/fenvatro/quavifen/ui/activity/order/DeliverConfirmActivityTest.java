/*
 * Covers both uses of DeliverConfirmActivity: the owner shipping a paid order with shop staff, and
 * the buyer sending returned goods back by courier. The screen shows the staff-name layout in the
 * first case and the courier company and tracking number layout in the second. Each test seeds the
 * order's state on the server, opens the order detail, presses its secondary action, and checks
 * the detail's new status and the server's status code after the result is returned.
 */
package com.fenvatro.quavifen.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.mine.OrderDetailActivity;
import com.fenvatro.quavifen.ui.activity.mine.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.OrderSeeds;

@RunWith(RobolectricTestRunner.class)
public class DeliverConfirmActivityTest extends OrderTestSupport {

	/** The owner sends a paid order with the shop's own staff from the shop's detail. */
	@Test
	public void shopDeliversByStaff() {
		// STAFF is the delivery way for which the deliver screen must ask for a staff name.
		String paid = paidOrder(STAFF);
		logInOwner();
		OrderDetailActivity detail = shopDetail(paid, "待配送");
		DeliverConfirmActivity deliver = pressFor(detail, detail.getWindow().getDecorView(),
				R.id.order_action_secondary, DeliverConfirmActivity.class);
		assertEquals(View.VISIBLE, deliver.findViewById(R.id.deliver_staff_layout).getVisibility());
		assertEquals(View.GONE, deliver.findViewById(R.id.deliver_company_layout).getVisibility());
		type(deliver, R.id.deliver_staff_name, "小王");
		click(deliver, R.id.deliver_confirm);
		waitForToast("提交成功");
		returnResult(detail, deliver);
		waitForStatus(detail, "已发货");
		assertEquals(1017, status(paid));
	}

	/** The buyer sends returned goods back by courier once the shop has approved the return. */
	@Test
	public void buyerSendsReturnedGoodsBack() {
		String received = receivedOrder();
		// The return is requested and then approved through server calls, so the detail opens in
		// the approved state that the courier path needs.
		OrderSeeds.call(server, "set.trade.returnitem", "orderid", received, "uid", BUYER_UID, "mshopid", SHOP,
				"reason", "有破损", "question", "瓶身开裂");
		OrderSeeds.call(server, "set.shop.returnconfirm", "orderid", received, "uid", OWNER_UID, "eid",
				eid(received), "reason", "同意退货");
		logInBuyer();
		OrderDetailActivity detail = buyerDetail(received, "同意退货");
		DeliverConfirmActivity deliver = pressFor(detail, detail.getWindow().getDecorView(),
				R.id.order_action_secondary, DeliverConfirmActivity.class);
		assertEquals(View.VISIBLE, deliver.findViewById(R.id.deliver_company_layout).getVisibility());
		type(deliver, R.id.deliver_company_name, "顺丰速运");
		type(deliver, R.id.deliver_tracking_number, "SF1234567890");
		click(deliver, R.id.deliver_confirm);
		waitForToast("提交成功");
		returnResult(detail, deliver);
		waitForStatus(detail, "退货中");
		// Sending the goods back moves the order to status 1022, shown as 退货中.
		assertEquals(1022, status(received));
	}
}
