/*
 * Checks a buyer's refund request on a paid order that is not yet consumed: the detail's primary
 * action opens RefundOrderActivity, and after confirming with a reason and a description, the
 * detail shows the pending refund and the server records status 1029.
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
public class RefundOrderActivityTest extends OrderTestSupport {

	/** The buyer applies for a refund of a paid order from its detail; the detail shows the request. */
	@Test
	public void buyerAppliesForRefund() {
		// With CONSUME the paid order shows as 待消费, the state in which the primary action opens
		// the refund screen.
		String paid = paidOrder(CONSUME);
		logInBuyer();
		OrderDetailActivity detail = buyerDetail(paid, "待消费");
		RefundOrderActivity refund = pressFor(detail, detail.getWindow().getDecorView(), R.id.order_action_primary,
				RefundOrderActivity.class);
		type(refund, R.id.refund_order_reason, "临时有事");
		type(refund, R.id.refund_order_description, "去不了店里");
		click(refund, R.id.refund_order_confirm);
		waitForToast("申请成功");
		returnResult(detail, refund);
		waitForStatus(detail, "退款申请中");
		assertEquals(1029, status(paid));
	}
}
