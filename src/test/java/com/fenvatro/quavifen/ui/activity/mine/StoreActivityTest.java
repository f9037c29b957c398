package com.fenvatro.quavifen.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.store.CreateBarCodeActivity;
import com.fenvatro.quavifen.ui.activity.store.GoodsManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest extends StoreTestSupport {

	/** S-1: the store opens the shop's order lists (shop mode) and its other screens. */
	@Test
	public void storeOpensTheShopsScreens() {
		StoreActivity store = openStore();
		click(store, R.id.mine_store_readytosend);
		Intent orders = shadowOf(store).getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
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

	/** M6: while the store shows, an order push relayed to it sets the counts on its order rows. */
	@Test
	public void orderPushShowsCountsOnTheStore() {
		logIn(OWNER, OWNER_PASSWORD);
		ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class).setup();
		StoreActivity store = controller.get();
		assertTrue(StoreActivity.isShowing);
		Intent push = new Intent("com.fenvatro.quavifen.STORE_MESSAGE_ORDER_RECEIVED_ACTION");
		push.putExtra("content", "{\"ConfirmNum\":2,\"DeliveryNum\":1,\"Refund_CSNum\":0}");
		store.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();

		TextView confirm = (TextView) store.findViewById(R.id.mine_store_confirm_num);
		assertEquals(View.VISIBLE, confirm.getVisibility());
		assertEquals("2", confirm.getText().toString());
		assertEquals("1", ((TextView) store.findViewById(R.id.mine_store_delivery_num)).getText().toString());
		assertEquals(View.GONE, store.findViewById(R.id.mine_store_refund_num).getVisibility());

		click(store, R.id.mine_store_check_order);
		assertEquals(6, shadowOf(store).getNextStartedActivity().getIntExtra("type", 0));
		assertEquals(View.GONE, confirm.getVisibility());
		controller.pause();
		assertFalse(StoreActivity.isShowing);
	}
}
