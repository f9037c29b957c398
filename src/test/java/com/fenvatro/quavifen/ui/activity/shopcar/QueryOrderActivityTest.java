/*
 * Exercises the order confirmation screen with Robolectric against the local test server, with a
 * buyer signed in before each test. Each test fills the cart or builds order lines through
 * confirmOrder, then picks a delivery type for each shop through chooseDelivery. chooseDelivery
 * opens SelectSendTypeActivity, taps a type and hands the result back to the order screen. The
 * tests then press confirm and check the screen, the payment screen it starts, or what the server
 * recorded as read back through OrderSeeds. The totals come from member-card prices plus the one
 * delivery fee chosen for each shop.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.AddressBean;
import com.fenvatro.quavifen.ui.activity.mine.AddressManageActivity;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.OrderSeeds;

/**
 * Confirm and submit the order, the delivery type per shop, the delivery address; and the
 * order totals: member prices, delivery fees.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryOrderActivityTest extends CartTestSupport {

	/**
	 * Ordering needs a signed-in buyer, so every test starts logged in.
	 */
	@Before
	public void signIn() {
		logInBuyer();
	}

	/**
	 * Choosing the shop row's pay type (cash or online) starts the delivery choice, as does the
	 * delivery row once a pay type is chosen; the type tapped there comes back.
	 */
	private void chooseDelivery(QueryOrderActivity activity, int shop, boolean online, String sendName) {
		ListView list = (ListView) activity.findViewById(R.id.order_list);
		layOut(list);
		// shop is the row index, and findNth picks that row's copy of the radio button for the
		// wanted pay type.
		CompoundButton payType = (CompoundButton) findNth(list,
				online ? R.id.rbShopCartOrderNotDod : R.id.rbShopCartOrderCod, shop);
		// An already-checked pay type is not clicked again; the delivery row is clicked instead,
		// because it opens the same choice once a pay type is set.
		click(payType.isChecked() ? findNth(list, R.id.rlShopCartOrderDistribution, shop) : payType);
		SelectSendTypeActivity select = next(activity, SelectSendTypeActivity.class);
		ListView types = (ListView) select.findViewById(R.id.select_send_type_listview);
		// The delivery types load from the server, so the adapter is only set some time after the
		// screen opens.
		waitFor(() -> types.getAdapter() != null);
		// Laying out the list creates the child rows that getChildAt and findText search.
		layOut(types);
		// Every row is scanned, so the last match wins; -1 remains if no row shows sendName, and
		// the assert then fails with sendName as its message.
		int position = -1;
		for (int i = 0; i < types.getAdapter().getCount(); i++) {
			if (findText(types.getChildAt(i), sendName) != null) {
				position = i;
			}
		}
		assertTrue(sendName, position >= 0);
		types.performItemClick(types.getChildAt(position), position, 0);
		// Hands the selection screen's result back to the order screen, which shows the type and
		// its fee.
		returnResult(activity, select);
	}

	/**
	 * Reads the whole-order total line, such as "总计 60.2".
	 */
	private static String total(QueryOrderActivity activity) {
		return ((TextView) activity.findViewById(R.id.order_total_text)).getText().toString();
	}

	@Test
	public void submitsOneOrderPerShopAndOpensPaymentForTheOnlineOnes() {
		// One line from shop 12 and one from shop 15 make two shop rows, and so two orders.
		addAddress("张小明", "体育西路 1 号");
		addToCart(DRINK, "", 2);
		addToCart(MILK, "311", 1);
		QueryOrderActivity activity = confirmOrder(line(DRINK, SHOP_12, "冰镇酸梅汤", 8, 2, ""),
				line(MILK, SHOP_15, "纯牛奶", 45, 1, "311"));
		ListView list = (ListView) activity.findViewById(R.id.order_list);
		layOut(list);
		assertEquals("张小明", ((TextView) activity.findViewById(R.id.receiver_name_text)).getText().toString());
		assertEquals("广东省广州市天河区体育西路 1 号",
				((TextView) activity.findViewById(R.id.address_text)).getText().toString());
		assertNotNull(findText(list, "冰镇酸梅汤"));
		assertNotNull(findText(list, "纯牛奶"));

		// Row 0 is shop 12, paid in cash; row 1 is shop 15, paid online.
		chooseDelivery(activity, 0, false, "到店消费");
		chooseDelivery(activity, 1, true, "到店自提");
		// The invoice box must be ticked before the title and content are sent with the order.
		click(activity.findViewById(R.id.receipt_check));
		type(activity, R.id.receipt_title_edit, "广州某公司");
		// The invoice content option is chosen with a raw ACTION_DOWN touch event rather than a
		// click.
		findText(activity.findViewById(R.id.order_invoice_type_group), "办公用品")
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		click(activity.findViewById(R.id.order_confirm));
		// Submission is asynchronous, so the test waits until the screen has started its next
		// activity.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

		// Only the online order goes on to OrderPayActivity, which is why its id is checked below
		// as the shop-15 order carrying the invoice fields.
		Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("惠民超市", pay.getStringExtra("params_order_name"));
		String online = pay.getStringExtra("params_order_id");
		assertEquals(1001, OrderSeeds.status(server, online));
		assertEquals("15", OrderSeeds.detail(server, online).get("mshopid").getAsString());
		assertEquals("广州某公司", OrderSeeds.detail(server, online).get("invoicehead").getAsString());
		assertEquals("办公用品", OrderSeeds.detail(server, online).get("invoiceContent").getAsString());
		JsonArray orders = OrderSeeds.call(server, "get.trade.list", "uid", BUYER_UID, "type", "0")
				.getAsJsonArray("data");
		assertEquals(2, orders.size());
		assertEquals(0, OrderSeeds.call(server, "get.trade.shopcart", "uid", BUYER_UID).getAsJsonArray("data").size());
	}

	@Test
	public void cashOnDeliveryOrdersNeedNoPayment() {
		addAddress("张小明", "体育西路 1 号");
		QueryOrderActivity activity = confirmOrder(line(DRINK, SHOP_12, "冰镇酸梅汤", 8, 1, ""));
		chooseDelivery(activity, 0, false, "商家配送");
		click(activity.findViewById(R.id.order_confirm));
		// A cash order finishes the screen with RESULT_OK and does not open a payment screen.
		waitForToast("订单提交成功");
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		JsonArray orders = OrderSeeds.call(server, "get.trade.list", "uid", BUYER_UID, "type", "0")
				.getAsJsonArray("data");
		// The server stores this order with status code 1011, not the 1001 the online order gets.
		assertEquals(1011, orders.get(0).getAsJsonObject().get("statuscode").getAsInt());
	}

	@Test
	public void aRemarkTypedAndClearedIsNotSent() {
		addAddress("张小明", "体育西路 1 号");
		QueryOrderActivity activity = confirmOrder(line(DRINK, SHOP_12, "冰镇酸梅汤", 8, 1, ""));
		chooseDelivery(activity, 0, false, "商家配送");
		TextView remark = (TextView) findNth(activity.findViewById(R.id.order_list), R.id.etShopCartOrderRemarker, 0);
		// The remark is typed and then cleared; the server must store "" rather than the earlier
		// text.
		remark.setText("少放冰");
		remark.setText("");
		click(activity.findViewById(R.id.order_confirm));
		waitForToast("订单提交成功");
		JsonArray orders = OrderSeeds.call(server, "get.trade.list", "uid", BUYER_UID, "type", "0")
				.getAsJsonArray("data");
		assertEquals("", orders.get(0).getAsJsonObject().get("remark").getAsString());
	}

	@Test
	public void ordersPaidFromTheWalletNeedNoPayment() {
		addAddress("张小明", "体育西路 1 号");
		QueryOrderActivity activity = confirmOrder(line(DRINK, SHOP_12, "冰镇酸梅汤", 8, 1, ""));
		chooseDelivery(activity, 0, true, "商家配送");
		// Ticking the wallet box on shop row 0 pays the order from the balance.
		click(findNth(activity.findViewById(R.id.order_list), R.id.cbShopCartOrderWallet, 0));
		click(activity.findViewById(R.id.order_confirm));
		waitForToast("订单提交成功");
		assertTrue(activity.isFinishing());
		// No activity was started, so no payment screen opens for a wallet-paid order.
		assertNull(shadowOf(activity).getNextStartedActivity());
		JsonArray orders = OrderSeeds.call(server, "get.trade.list", "uid", BUYER_UID, "type", "0")
				.getAsJsonArray("data");
		assertEquals(1006, orders.get(0).getAsJsonObject().get("statuscode").getAsInt());
	}

	@Test
	public void deliveryTypeIsChosenPerShopForItsPayType() {
		QueryOrderActivity activity = confirmOrder(line(DRINK, SHOP_12, "冰镇酸梅汤", 8, 1, ""));
		ListView list = (ListView) activity.findViewById(R.id.order_list);
		layOut(list);
		// A cash click on row 0 starts the delivery choice for shop 12.
		click(findNth(list, R.id.rbShopCartOrderCod, 0));
		Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
		assertEquals(SHOP_12, started.getStringExtra("param_shopid"));
		// Cash is sent as pay type 0; the default of -1 would show that the extra is missing.
		assertEquals(0, started.getIntExtra("param_pay_type", -1));

		SelectSendTypeActivity select = next(activity, SelectSendTypeActivity.class);
		ListView types = (ListView) select.findViewById(R.id.select_send_type_listview);
		waitFor(() -> types.getAdapter() != null);
		layOut(types);
		// Four delivery types are offered for this shop and pay type.
		assertEquals(4, types.getAdapter().getCount());
		assertNotNull(findText(types, "商家配送"));
		// Row 1 comes back as send type "2" with a fee of 5.0.
		types.performItemClick(types.getChildAt(1), 1, 0);
		assertEquals("2", shadowOf(select).getResultIntent().getStringExtra("return_send_type"));
		assertEquals(5.0, shadowOf(select).getResultIntent().getDoubleExtra("return_send_fee", 0), 0.001);
		returnResult(activity, select);

		// The shop row now shows the chosen type's name.
		assertEquals("商家配送", ((TextView) findNth(list, R.id.tvShopCartOrderDistribution, 0)).getText().toString());
	}

	@Test
	public void addressIsPickedFromTheAddressList() {
		addAddress("张小明", "体育西路 1 号");
		addAddress("王小红", "天河路 2 号");
		QueryOrderActivity activity = confirmOrder(line(DRINK, SHOP_12, "冰镇酸梅汤", 8, 1, ""));
		assertEquals("张小明", ((TextView) activity.findViewById(R.id.receiver_name_text)).getText().toString());

		// The address bar opens the address list in select mode, which the flag_select_address
		// extra marks.
		click(activity.findViewById(R.id.bottom_address_linear));
		Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
		assertTrue(started.hasExtra("flag_select_address"));
		AddressManageActivity addresses = next(activity, AddressManageActivity.class);
		ListView list = (ListView) addresses.findViewById(R.id.lv_address_list);
		// Waits until both seeded addresses have loaded.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		layOut(list);
		// The row order is not assumed: row 0 is used if its receiver is 王小红, and row 1 otherwise.
		int position = "王小红".equals(((AddressBean) list.getAdapter().getItem(0)).getReceiver()) ? 0 : 1;
		list.performItemClick(list.getChildAt(position), position, 0);
		returnResult(activity, addresses);

		// The picked address replaces the default first one on the order screen.
		assertEquals("王小红", ((TextView) activity.findViewById(R.id.receiver_name_text)).getText().toString());
		assertEquals("广东省广州市天河区天河路 2 号",
				((TextView) activity.findViewById(R.id.address_text)).getText().toString());
	}

	@Test
	public void linesArePricedAtTheMemberPrice() {
		// The buyer holds shop 12's card (9.5): 8.00 becomes 7.6; shop 15 has no card, 45 stays.
		QueryOrderActivity activity = confirmOrder(line(DRINK, SHOP_12, "冰镇酸梅汤", 8, 2, ""),
				line(MILK, SHOP_15, "纯牛奶", 45, 1, "311"));
		ListView list = (ListView) activity.findViewById(R.id.order_list);
		layOut(list);
		// 8.00 × 0.95 = 7.6 is the card price; shop 15 keeps 45.0.
		assertNotNull(findText(list, "￥7.6"));
		assertNotNull(findText(list, "￥45.0"));
		// Shop 12's goods total is 7.6 × 2 = 15.2.
		assertEquals("15.2", ((TextView) findNth(list, R.id.tvShopCartOrderGoodsTotal, 0)).getText().toString());
		// The order total is 15.2 + 45.0 = 60.2.
		assertEquals("总计 60.2", total(activity));
	}

	@Test
	public void aDeliveryFeeIsAddedOnceAndReplacedByTheNextChoice() {
		QueryOrderActivity activity = confirmOrder(line(DRINK, SHOP_12, "冰镇酸梅汤", 8, 2, ""));
		chooseDelivery(activity, 0, true, "商家配送");
		// 15.2 in goods plus the 5.0 fee for 商家配送 gives 20.2.
		assertEquals("总计 20.2", total(activity));
		chooseDelivery(activity, 0, true, "到店自提");
		// Choosing 到店自提 replaces the earlier fee instead of adding to it, so the total falls back
		// to 15.2.
		assertEquals("总计 15.2", total(activity));
	}
}
