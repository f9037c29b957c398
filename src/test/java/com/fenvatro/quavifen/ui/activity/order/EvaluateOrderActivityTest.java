/*
 * Checks the evaluation of a received order with two goods. Each goods row gets a star rating and
 * a comment, and the product, service and delivery bars each get a rating. After the submit, the
 * detail's evaluate action hides and the server marks the order as commented.
 */
package com.fenvatro.quavifen.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.mine.OrderDetailActivity;
import com.fenvatro.quavifen.ui.activity.mine.OrderTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.OrderSeeds;

@RunWith(RobolectricTestRunner.class)
public class EvaluateOrderActivityTest extends OrderTestSupport {

	/** The buyer rates both goods, the shop, its service and the delivery; the evaluate button goes away. */
	@Test
	public void buyerEvaluatesReceivedOrder() {
		// Adds goods 203 so that the evaluate list has two rows; it is set before receivedOrder
		// places the order.
		orderedGoods = GOODS + ",203";
		String received = receivedOrder();
		logInBuyer();
		OrderDetailActivity detail = buyerDetail(received, "已收货");
		EvaluateOrderActivity evaluate = pressFor(detail, detail.getWindow().getDecorView(),
				R.id.order_action_tertiary, EvaluateOrderActivity.class);
		// The goods adapter is set only once the order's goods load, and the list is then laid out
		// so that both rows exist as child views.
		waitFor(() -> evaluate.goodsAdapter != null);
		ListView goods = (ListView) evaluate.findViewById(R.id.evaluate_order_item_list);
		layOut(goods);
		View row = goods.getChildAt(0);
		assertEquals("冰镇酸梅汤", text(row, R.id.TV_name));
		rate(row.findViewById(R.id.my_handy_ratingbar), 4.5f);
		((EditText) row.findViewById(R.id.et_comment)).setText("很解渴");
		View second = goods.getChildAt(1);
		assertEquals("100 元代金券", text(second, R.id.TV_name));
		rate(second.findViewById(R.id.my_handy_ratingbar), 5f);
		((EditText) second.findViewById(R.id.et_comment)).setText("够辣");
		rate(evaluate.findViewById(R.id.my_product_ratingbar), 5f);
		rate(evaluate.findViewById(R.id.my_service_ratingbar), 4f);
		rate(evaluate.findViewById(R.id.my_logistics_ratingbar), 4f);
		click(evaluate, R.id.evaluate_order_submit);
		waitForToast("提交成功");
		returnResult(detail, evaluate);
		// The tertiary action, which opened this screen, must become GONE once the detail reloads.
		waitFor(() -> detail.findViewById(R.id.order_action_tertiary).getVisibility() == View.GONE);
		// The server's order detail reports isComment as the string "true".
		assertEquals("true", OrderSeeds.detail(server, received).get("isComment").getAsString());
	}
}
