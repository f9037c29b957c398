/*
 * Covers the owner's review of cash-on-delivery orders in both directions: passing one from the
 * order detail and rejecting one from the shop's order list. The button that opens
 * VerifyOfflineOrderActivity decides the outcome through the isPassed extra: "1" from the detail's
 * secondary action and "0" from the list row's btn2.
 */
package com.fenvatro.quavifen.ui.activity.order;

import static org.junit.Assert.assertEquals;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.mine.OrderDetailActivity;
import com.fenvatro.quavifen.ui.activity.mine.OrderListActivity;
import com.fenvatro.quavifen.ui.activity.mine.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyOfflineOrderActivityTest extends OrderTestSupport {

	/** The owner passes a cash-on-delivery order from its detail; it waits for consumption. */
	@Test
	public void shopPassesOfflineOrder() {
		String offline = offlineOrder(CONSUME);
		logInOwner();
		OrderDetailActivity detail = shopDetail(offline, "待商家审核");
		VerifyOfflineOrderActivity verify = pressFor(detail, detail.getWindow().getDecorView(),
				R.id.order_action_secondary, VerifyOfflineOrderActivity.class);
		// The pass or reject choice comes from the button that opened the screen, so the screen
		// only collects the remark.
		assertEquals("1", verify.getIntent().getStringExtra("isPassed"));
		type(verify, R.id.verify_offline_order_remark, "已电话确认");
		click(verify, R.id.verify_offline_order_confirm);
		waitForToast("提交成功");
		returnResult(detail, verify);
		waitForStatus(detail, "待消费");
		// Passing a CONSUME order leads to 待消费 and status 1014.
		assertEquals(1014, status(offline));
	}

	/** The owner rejects a cash-on-delivery order from the shop's list. */
	@Test
	public void shopRejectsOfflineOrderFromList() {
		String offline = offlineOrder(PICKUP);
		logInOwner();
		OrderListActivity list = openShopOrders();
		VerifyOfflineOrderActivity verify = pressFor(list, waitForRow(list, offline, "待商家审核"), R.id.btn2,
				VerifyOfflineOrderActivity.class);
		assertEquals("0", verify.getIntent().getStringExtra("isPassed"));
		type(verify, R.id.verify_offline_order_remark, "联系不上买家");
		click(verify, R.id.verify_offline_order_confirm);
		waitForToast("提交成功");
		returnResult(list, verify);
		waitForRow(list, offline, "审核未通过");
		// A rejected order shows 审核未通过 in the list and has status 1012 on the server.
		assertEquals(1012, status(offline));
	}
}
