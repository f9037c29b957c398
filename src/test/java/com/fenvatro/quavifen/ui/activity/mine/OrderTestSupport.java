package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenvatro.quavifen.AppTestSupport;
import com.fenvatro.quavifen.R;

import org.robolectric.shadows.ShadowActivity;

import stubserver.OrderSeeds;

/**
 * The order screens' tests: orders placed on the stand-in server for the seeded buyer at the
 * seeded owner's shop, the owner's sign-in, rows of the order list and the screens' results.
 */
public abstract class OrderTestSupport extends AppTestSupport {

	protected static final String SHOP = "12";
	/** Seed goods of shop 12: a drink with no attributes. */
	protected static final String GOODS = "202";
	/** The goods (comma-separated pids) of the orders a test places: one item of each. */
	protected String orderedGoods = GOODS;
	/** Seed delivery types of shop 12. */
	protected static final int CONSUME = 1, STAFF = 2, PICKUP = 3;

	/** An unpaid online order (1001). */
	protected String unpaidOrder() {
		return OrderSeeds.placeOrder(server, BUYER_UID, orderedGoods, SHOP, CONSUME, true, false);
	}

	/** Two pages of unpaid orders (21, the lists asking for 20 a page); returns the oldest's id. */
	protected String twoPagesOfUnpaidOrders() {
		String oldest = unpaidOrder();
		for (int i = 0; i < 20; i++) {
			unpaidOrder();
		}
		return oldest;
	}

	/** An order paid from the wallet: 1005 consume, 1006 staff delivery, 1007 pick-up. */
	protected String paidOrder(int sendType) {
		return OrderSeeds.placeOrder(server, BUYER_UID, orderedGoods, SHOP, sendType, true, true);
	}

	/** A cash-on-delivery order waiting for the shop's check (1011). */
	protected String offlineOrder(int sendType) {
		return OrderSeeds.placeOrder(server, BUYER_UID, orderedGoods, SHOP, sendType, false, false);
	}

	/** A paid order delivered by the shop's staff (1017). */
	protected String shippedOrder() {
		String id = paidOrder(STAFF);
		OrderSeeds.call(server, "set.shop.delivery", "orderid", id, "uid", OWNER_UID, "sendType", "2", "sendName", "小王");
		return id;
	}

	/** A shipped order the buyer has received (1050). */
	protected String receivedOrder() {
		String id = shippedOrder();
		OrderSeeds.call(server, "set.trade.confirm", "orderid", id, "uid", BUYER_UID);
		return id;
	}

	protected int status(String orderId) {
		return OrderSeeds.status(server, orderId);
	}

	protected String eid(String orderId) {
		return OrderSeeds.detail(server, orderId).get("eid").getAsString();
	}

	/** The buyer's "all orders" list, from the Mine tab. */
	protected static OrderListActivity openBuyerOrders() {
		return openFromMine(openMineTab(), R.id.order_rl, OrderListActivity.class);
	}

	/** The shop's list of all its orders, from the Mine tab's store hub (the owner signed in). */
	protected static OrderListActivity openShopOrders() {
		StoreActivity store = openFromMine(openMineTab(), R.id.my_store_rl, StoreActivity.class);
		click(store, R.id.mine_store_order);
		return next(store, OrderListActivity.class);
	}

	/** The list's row of this order (the list laid out so that its rows exist), or null. */
	protected static View row(OrderListActivity list, String orderId) {
		ListView listView = list.listView;
		layOut(listView);
		for (int i = 0; i < listView.getChildCount(); i++) {
			TextView id = (TextView) listView.getChildAt(i).findViewById(R.id.tv_ordernum);
			if (id != null && orderId.equals(id.getText().toString())) {
				return listView.getChildAt(i);
			}
		}
		return null;
	}

	/** Waits until the list shows this order with this status name. */
	protected static View waitForRow(OrderListActivity list, String orderId, String statusName) {
		waitFor(() -> {
			View row = row(list, orderId);
			return row != null && statusName.equals(text(row, R.id.tv_status));
		});
		return row(list, orderId);
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The texts of the visible buttons among these, in order. */
	protected static String buttons(View parent, int... ids) {
		StringBuilder shown = new StringBuilder();
		for (int id : ids) {
			TextView button = (TextView) parent.findViewById(id);
			if (button.getVisibility() == View.VISIBLE) {
				shown.append(shown.length() == 0 ? "" : "|").append(button.getText());
			}
		}
		return shown.toString();
	}

	protected static void press(View parent, int id) {
		View button = parent.findViewById(id);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertTrue(button.performClick());
	}

	/** The order's detail, opened by tapping its row in the list. */
	protected static OrderDetailActivity openDetail(OrderListActivity list, View row) {
		assertTrue(row.findViewById(R.id.order_row).performClick());
		OrderDetailActivity detail = next(list, OrderDetailActivity.class);
		waitFor(() -> detail.orderDetail != null);
		return detail;
	}

	/** The buyer's detail of this order, from the Mine tab's order list. */
	protected static OrderDetailActivity buyerDetail(String orderId, String statusName) {
		OrderListActivity list = openBuyerOrders();
		return openDetail(list, waitForRow(list, orderId, statusName));
	}

	/** The shop's detail of this order, from the shop's order list. */
	protected static OrderDetailActivity shopDetail(String orderId, String statusName) {
		OrderListActivity list = openShopOrders();
		return openDetail(list, waitForRow(list, orderId, statusName));
	}

	/** Presses a button and builds the screen it starts. */
	protected static <T extends Activity> T pressFor(Activity from, View parent, int id, Class<T> screen) {
		press(parent, id);
		return next(from, screen);
	}

	/** Waits for the detail to show this status name (it reloads after each action). */
	protected static void waitForStatus(OrderDetailActivity detail, String statusName) {
		waitFor(() -> statusName.equals(text(detail, R.id.receive_name)));
	}

	/** Hands the finished screen's result back to the screen that started it. */
	protected static void returnResult(Activity caller, Activity screen) {
		assertTrue(screen.isFinishing());
		ShadowActivity shadow = shadowOf(screen);
		shadowOf(caller).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
	}

	/** Sets a rating bar (a MyRatingBar's inner bar) as a tap would. */
	protected static void rate(View myRatingBar, float rating) {
		RatingBar bar = (RatingBar) myRatingBar.findViewById(R.id.my_ratingbar);
		assertNotNull(bar);
		bar.setRating(rating);
	}
}
