/*
 * Tests the owner's store screen. Its entries start the shop's order list in shop mode and the
 * goods, bar-code and wish screens. An order push message updates both the badges on the store and
 * the session's message count. The push test broadcasts a JPush notification intent and idles the
 * main looper so the receivers run before the views are read.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.ui.activity.store.CreateBarCodeActivity;
import com.fenvatro.quavifen.ui.activity.store.GoodsManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest extends StoreTestSupport {

	/** The store opens the shop's order lists (shop mode) and its other screens. */
	@Test
	public void storeOpensTheShopsScreens() {
		// openStore signs the owner in and waits until the Mine tab shows the store row before
		// clicking it.
		StoreActivity store = openStore();
		click(store, R.id.mine_store_readytosend);
		Intent orders = shadowOf(store).getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
		// Shop mode is a mshopid extra with no uid, the same split the list's adapter uses between
		// shop and buyer rows.
		assertEquals("12", orders.getStringExtra("mshopid"));
		assertEquals(7, orders.getIntExtra("type", 0));
		assertFalse(orders.hasExtra("uid"));

		click(store, R.id.mine_store_goods_manager);
		assertEquals(GoodsManageActivity.class.getName(),
				shadowOf(store).getNextStartedActivity().getComponent().getClassName());
		click(store, R.id.mine_store_create_order);
		assertEquals(CreateBarCodeActivity.class.getName(),
				shadowOf(store).getNextStartedActivity().getComponent().getClassName());
		click(store, R.id.mine_store_comsumer_wish);
		assertEquals(StoreWishActivity.class.getName(),
				shadowOf(store).getNextStartedActivity().getComponent().getClassName());
	}

	/** A JPush order message reaches the main screen's badge and, while the store shows, its order rows. */
	@Test
	public void orderPushShowsCountsOnTheStore() {
		StoreActivity store = openStore();
		assertTrue(StoreActivity.isShowing);
		Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
		// The content field is itself a JSON string escaped inside the outer JSON, carrying counts
		// of 2 to confirm, 1 to deliver and 0 refunds.
		push.putExtra(JPushInterface.EXTRA_EXTRA,
				"{\"type\":\"ORDER\",\"content\":\"{\\\"ConfirmNum\\\":2,\\\"DeliveryNum\\\":1,\\\"Refund_CSNum\\\":0}\"}");
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		// Idling the main looper delivers the broadcast before the badges are checked.
		shadowOf(Looper.getMainLooper()).idle();

		TextView confirm = (TextView) store.findViewById(R.id.mine_store_confirm_num);
		assertEquals(View.VISIBLE, confirm.getVisibility());
		assertEquals("2", confirm.getText().toString());
		assertEquals("1", ((TextView) store.findViewById(R.id.mine_store_delivery_num)).getText().toString());
		// A count of 0 hides its badge instead of showing "0".
		assertEquals(View.GONE, store.findViewById(R.id.mine_store_refund_num).getVisibility());
		// The session total is the sum of the three counts: 2 + 1 + 0 = 3.
		assertEquals(3, SessionManager.getInstance().getOrderMsgNum());

		click(store, R.id.mine_store_check_order);
		assertEquals(6, shadowOf(store).getNextStartedActivity().getIntExtra("type", 0));
		// Opening the order check entry clears the confirm badge.
		assertEquals(View.GONE, confirm.getVisibility());
	}
}
