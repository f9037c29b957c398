/*
 * Drives the order list screen under Robolectric against orders placed on the server through
 * OrderSeeds. Each flow test places orders in a known status and signs in the buyer or the shop
 * owner. It then opens the list from the Mine tab or the store, waits for the order's row to show
 * a status name, presses a row button, and checks both the row's new status and the server's
 * status code. Two table tests bind rows directly through OrderListAdapter, with the static
 * userUid and shopId choosing buyer or shop mode. Other tests cover paging at 20 orders a page,
 * retrying a failed load-more, and rebinding a recycled row.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.OrderListBean;
import com.fenvatro.quavifen.ui.adapter2.OrderListAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import stubserver.OrderSeeds;

/**
 * RobolectricTestRunner lets ListView, Gson-built beans and ShadowActivity run on the JVM without
 * a device.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest extends OrderTestSupport {

	/** The buyer's order lists from the Mine tab show the orders of their type; a row opens its detail. */
	@Test
	public void buyerListShowsOrdersAndOpensDetail() {
		// Both orders exist on the server before the list is opened, so the list's first load can
		// return them.
		String unpaid = unpaidOrder();
		String shipped = shippedOrder();
		logInBuyer();
		OrderListActivity list = openBuyerOrders();
		// waitForRow lays the ListView out, then polls until a child row has this id in
		// tv_ordernum and this status name in tv_status.
		waitForRow(list, unpaid, "待付款");
		View row = waitForRow(list, shipped, "已发货");
		// In the buyer's list tv_father holds the shop's name, whereas the shop's list puts the
		// order id in the same view.
		assertEquals("蜀香火锅", text(row, R.id.tv_father));

		// performClick returns true only when the view has a click listener, so this also checks
		// that the row is wired to open the detail.
		assertEquals(true, row.findViewById(R.id.order_row).performClick());
		// The detail is started for a result, so its intent and request code are read from the
		// shadow's queue of results rather than plain started activities.
		ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(OrderDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
		assertEquals(shipped, detail.intent.getStringExtra("orderid"));
		assertEquals(BUYER_UID, detail.intent.getStringExtra("uid"));
		assertEquals(911, detail.requestCode);

		// The Mine tab's to-receive entry opens a list of one order type, which should hold the
		// shipped order and not the unpaid one.
		OrderListActivity toReceive = openFromMine(openMineTab(), R.id.order_to_receive_txt, OrderListActivity.class);
		waitForRow(toReceive, shipped, "已发货");
		// A count of 1 proves the unpaid order placed earlier is filtered out of this list.
		assertEquals(1, toReceive.adapter.getCount());
	}

	/** A second page of orders lists each order once. */
	@Test
	public void buyerListLoadsTheNextPageWithoutRepeats() {
		// 21 orders is one more than the page size of 20, so the second page holds exactly one
		// order.
		for (int i = 0; i < 21; i++) {
			unpaidOrder();
		}
		logInBuyer();
		OrderListActivity list = openBuyerOrders();
		waitFor(() -> list.orders.size() == 20);
		// Only data rows count here; header and footer views are part of getCount and would skew
		// the scroll position.
		int rows = list.listView.getCount() - list.listView.getHeaderViewsCount() - list.listView.getFooterViewsCount();
		// onScroll is called as if the list were scrolled to its end: first visible 1 plus rows -
		// 1 visible reaches the last data row (with 20 rows, 1 + 19 = 20), which is what makes the
		// list ask for the next page.
		list.listView.onScroll(list.listView, 1, rows - 1, list.listView.getCount());
		// Waiting for more than 20 and then asserting exactly 21 shows the second page added its
		// one order and repeated none of the first page.
		waitFor(() -> list.orders.size() > 20);
		assertEquals(21, list.orders.size());
	}

	/** The buyer confirms receipt of a shipped order from its row; the row shows the new status. */
	@Test
	public void buyerConfirmsReceiptFromList() {
		String shipped = shippedOrder();
		logInBuyer();
		OrderListActivity list = openBuyerOrders();
		// press asserts btn1 is visible and clickable before clicking, so a hidden button fails
		// here rather than silently doing nothing.
		press(waitForRow(list, shipped, "已发货"), R.id.btn1);
		waitForToast(list.getString(R.string.receipt_confirmed));
		waitForRow(list, shipped, "已收货");
		// 1050 is the same code receivedOrder produces by confirming receipt on the server, so the
		// list's button and the server call agree.
		assertEquals(1050, status(shipped));
	}

	/** The shop's order list; the owner marks a paid in-shop order consumed from its row. */
	@Test
	public void shopMarksOrderConsumedFromList() {
		// CONSUME gives a paid in-shop order in status 1005, which the shop's row offers to mark
		// consumed.
		String paid = paidOrder(CONSUME);
		logInOwner();
		OrderListActivity list = openShopOrders();
		View row = waitForRow(list, paid, "待消费");
		// In shop mode tv_father shows the order id, unlike the buyer's list.
		assertEquals(paid, text(row, R.id.tv_father));
		press(row, R.id.btn1);
		waitForToast(list.getString(R.string.receipt_confirmed));
		waitForRow(list, paid, "已消费");
		assertEquals(1034, status(paid));
	}

	/** The owner approves an exchange and signs for the goods, and approves a refund, from the rows. */
	@Test
	public void shopHandlesExchangeAndRefundFromList() {
		// The exchange is requested on a received order and the refund on a paid pick-up order,
		// both by the buyer through direct server calls before the owner signs in.
		String exchanged = receivedOrder();
		OrderSeeds.call(server, "set.trade.exchangeitem", "orderid", exchanged, "uid", BUYER_UID, "mshopid", SHOP,
				"reason", "尺码不对", "question", "想换大一号", "rec_add_type", "1");
		String refunded = paidOrder(PICKUP);
		OrderSeeds.call(server, "set.trade.refund", "orderid", refunded, "uid", BUYER_UID, "mshopid", SHOP,
				"reason", "临时有事", "question", "去不了店里");
		logInOwner();
		OrderListActivity list = openShopOrders();
		// On an exchange request, btn1 approves it, and the row moves to the approved-exchange
		// status.
		press(waitForRow(list, exchanged, "换货申请中"), R.id.btn1);
		waitForToast("提交成功");
		waitForRow(list, exchanged, "同意换货");
		press(waitForRow(list, refunded, "退款申请中"), R.id.btn1);
		waitForToast("提交成功");
		waitForRow(list, refunded, "已退款");
		// 1031 is the server's code once the refund is approved.
		assertEquals(1031, status(refunded));

		// The buyer reports the return shipment, keyed by the exchange's eid read from the order's
		// detail; the list is reopened so it loads the order's new status.
		OrderSeeds.call(server, "update.trade.exchangeitem", "orderid", exchanged, "uid", BUYER_UID, "eid",
				eid(exchanged), "reason", "已寄回", "company", "顺丰速运", "code", "SF1234567890");
		list = openShopOrders();
		// With the goods on their way back, btn1 now signs for them and completes the exchange
		// (1032 on the server).
		press(waitForRow(list, exchanged, "换货中"), R.id.btn1);
		waitForToast("已签收");
		waitForRow(list, exchanged, "换货完成");
		assertEquals(1032, status(exchanged));
	}

	/** The buyer's rows (a uid given): which buttons each status shows, and their labels. */
	@Test
	public void buyerRowButtonsByStatus() {
		// A bare Activity supplies the context and string resources the adapter needs; no order
		// screen is involved.
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// userUid and shopId are static, so each table test sets both: a uid and no shop id
		// selects the buyer's buttons.
		OrderListActivity.userUid = BUYER_UID;
		OrderListActivity.shopId = null;
		// Labels come from the string resources, so the expectations follow the app's strings;
		// only the 1012 cancel label is a literal.
		String cancel = a.getString(R.string.order_cancel), refund = a.getString(R.string.order_trace),
				evaluate = a.getString(R.string.my_order_evaluate), sendBack = a.getString(R.string.order_handlerefund),
				afterSale = a.getString(R.string.update_discount) + "|" + a.getString(R.string.update_order);
		// Each rule is status code, isComment, then the labels of the visible buttons among
		// btn1..btn3 joined by "|" and empty when none shows; for example, 1050 with isComment
		// false adds evaluate after the two after-sale buttons, and with true it drops it.
		String[][] rules = {
				{ "1001", "false", a.getString(R.string.order_freight) + "|" + cancel },
				{ "1005", "false", refund },
				{ "1008", "false", refund },
				{ "1011", "false", cancel },
				{ "1016", "false", cancel },
				{ "1012", "false", "取消订单" },
				{ "1017", "false", a.getString(R.string.my_order_handout) },
				{ "1018", "false", a.getString(R.string.my_order_handout_sale) },
				{ "1019", "false", a.getString(R.string.order_handleback) },
				{ "1021", "false", sendBack },
				{ "1025", "false", sendBack },
				{ "1033", "false", evaluate },
				{ "1033", "true", "" },
				{ "1050", "false", afterSale + "|" + evaluate },
				{ "1050", "true", afterSale },
				{ "1020", "false", "" },
				{ "1029", "false", "" },
				{ "1030", "false", "" } };
		checkRows(a, rules);
	}

	/** The shop's rows (no uid): which buttons each status shows, and their labels. */
	@Test
	public void shopRowButtonsByStatus() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// No uid and shop 12 select shop mode, where, for example, 1011 shows remind plus a reject
		// label and 1001, 1017 and 1050 show no buttons.
		OrderListActivity.userUid = null;
		OrderListActivity.shopId = SHOP;
		String remind = a.getString(R.string.my_order_remind), send = a.getString(R.string.my_order_cancel),
				signed = a.getString(R.string.my_order_handout);
		String[][] rules = {
				{ "1005", "false", a.getString(R.string.my_order_receive_goods) },
				{ "1014", "false", a.getString(R.string.my_order_receive_goods) },
				{ "1006", "false", send },
				{ "1013", "false", send },
				{ "1007", "false", a.getString(R.string.my_order_trace) },
				{ "1015", "false", a.getString(R.string.my_order_trace) },
				{ "1008", "false", send },
				{ "1016", "false", send },
				{ "1011", "false", remind + "|审核不通过" },
				{ "1020", "false", remind },
				{ "1024", "false", remind },
				{ "1029", "false", remind },
				{ "1022", "false", signed },
				{ "1026", "false", signed },
				{ "1001", "false", "" },
				{ "1017", "false", "" },
				{ "1050", "false", "" } };
		checkRows(a, rules);
	}

	/** Binds one row per rule (status code, isComment) and compares its visible buttons. */
	private static void checkRows(Activity a, String[][] rules) {
		// Each rule becomes a bean parsed by Gson, with a numeric statuscode and isComment as the
		// string "true" or "false".
		ArrayList<OrderListBean> orders = new ArrayList<>();
		for (String[] rule : rules) {
			orders.add(new Gson().fromJson("{\"orderid\":\"1\",\"statuscode\":" + rule[0] + ",\"isComment\":\""
					+ rule[1] + "\"}", OrderListBean.class));
		}
		ListView listView = new ListView(a);
		OrderListAdapter adapter = new OrderListAdapter(a, orders, listView, a, null);
		for (int i = 0; i < rules.length; i++) {
			// A null convertView makes each row inflate fresh, so no button state carries over
			// from the previous rule.
			View row = adapter.getView(i, null, listView);
			// The message "code/isComment" names the failing rule.
			assertEquals(rules[i][0] + "/" + rules[i][1], rules[i][2], buttons(row, R.id.btn1, R.id.btn2, R.id.btn3));
		}
	}

	/** After a failed load-more, the retry asks for page 2 again: the oldest order is shown. */
	@Test
	public void retryAfterFailedLoadMoreShowsPageTwo() {
		// twoPagesOfUnpaidOrders places 21 orders, oldest first, and returns the oldest's id.
		String oldest = twoPagesOfUnpaidOrders();
		logInBuyer();
		OrderListActivity list = openBuyerOrders();
		waitFor(() -> list.orders.size() == 20);
		failLoadMoreThenRetry(list.listView);
		assertEquals(21, list.orders.size());
		// The oldest order lands at index 20, the only slot of page two; a retry that skipped to a
		// later page or refetched page one would leave something else there.
		assertEquals(oldest, list.orders.get(20).getOrderId());
	}

	/** A recycled row bound to an order without goods shows no goods of the row's previous order. */
	@Test
	public void recycledRowOfOrderWithoutGoodsShowsNoGoods() {
		// Both orders hold one goods item each, so each row's goods container gets one child.
		unpaidOrder();
		unpaidOrder();
		logInBuyer();
		OrderListActivity list = openBuyerOrders();
		waitFor(() -> list.adapter.getCount() == 2);
		((OrderListBean) list.adapter.getItem(1)).getGoodsBean().clear();
		View row = list.adapter.getView(0, null, list.listView);
		ViewGroup goods = (ViewGroup) row.findViewById(R.id.order_goods_container);
		assertEquals(1, goods.getChildCount());
		// Rebinding the first row as position 1's convertView: assertSame shows the adapter reuses
		// it, and the empty container shows the old goods view was removed rather than left in
		// place.
		assertSame(row, list.adapter.getView(1, row, list.listView));
		assertEquals(0, goods.getChildCount());
	}
}
