/*
 * Shows the shop owner's menu, where each row opens either the shop's order list of one type, the
 * goods manager, the QR-code order or the wish list. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, turns pushed PushOrder JSON into count badges on three order
 * rows. Opening one of those rows hides its badge again. The static isShowing flag is true only
 * between onResume and onPause.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.push.PushOrder;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.activity.store.CreateBarCodeActivity;
import com.fenvatro.quavifen.ui.activity.store.GoodsManageActivity;
import com.google.gson.Gson;

import quavifen.lib.ui.activity.TopBar;

/**
 * The shop owner's hub: the shop's order lists, goods management, the QR-code order and the
 * customers' wishes. While it shows, MainActivity hands order pushes on to its receiver.
 */
public class StoreActivity extends QuavifenBaseActivity implements View.OnClickListener {

	/**
	 * Static, so it is shared across instances and can be read without a reference to the
	 * activity; only onResume and onPause write it.
	 */
	public static boolean isShowing;

	private TopBar titleBar;
	TextView confirmNumText;
	TextView deliveryNumText;
	TextView refundNumText;
	private StoreMessageReceiver messageReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_store);
		findViewById(R.id.mine_store_order).setOnClickListener(this);
		findViewById(R.id.mine_store_check_order).setOnClickListener(this);
		findViewById(R.id.mine_store_readytosend).setOnClickListener(this);
		findViewById(R.id.mine_store_return_or_after).setOnClickListener(this);
		findViewById(R.id.mine_store_goods_manager).setOnClickListener(this);
		findViewById(R.id.mine_store_create_order).setOnClickListener(this);
		findViewById(R.id.mine_store_comsumer_wish).setOnClickListener(this);
		confirmNumText = findViewById(R.id.mine_store_confirm_num);
		deliveryNumText = findViewById(R.id.mine_store_delivery_num);
		refundNumText = findViewById(R.id.mine_store_refund_num);
		if (titleBar == null)
			titleBar = getTopBar();
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("我的店铺");
		messageReceiver = new StoreMessageReceiver();
		// Registered for the whole lifetime of the activity, not just while it is visible, so
		// badges also update while another screen is on top.
		LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("com.fenvatro.quavifen.STORE_MESSAGE_ORDER_RECEIVED_ACTION"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isShowing = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isShowing = false;
	}

	@Override
	protected void onDestroy() {
		// Unregistered with the same receiver instance that onCreate registered; without this the
		// manager would keep holding the receiver and delivering to it.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	/**
	 * Opens the shop's order list of one type; only the shop id goes with it, so the list runs in
	 * shop mode.
	 */
	private void openOrders(int type, TextView badge) {
		Intent intent = new Intent(this, OrderListActivity.class);
		intent.putExtra("mshopid", SessionManager.getInstance().getUser().getmShopId());
		intent.putExtra("type", type);
		startActivity(intent);
		// A null badge, as for the all-orders row, leaves every badge as it is.
		if (badge != null)
			badge.setVisibility(View.GONE);
	}

	private static void showCount(TextView badge, int count) {
		// A count of zero or below leaves the badge untouched rather than hiding it: after a push
		// with 3 the row shows "3", and a later push with 0 still shows "3" until the row is
		// opened.
		if (count > 0) {
			badge.setText(String.valueOf(count));
			badge.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_store_order:
			// The type numbers are passed to OrderListActivity as given, and each counted row
			// clears its own badge.
			openOrders(0, null);
			break;
		case R.id.mine_store_check_order:
			openOrders(6, confirmNumText);
			break;
		case R.id.mine_store_readytosend:
			openOrders(7, deliveryNumText);
			break;
		case R.id.mine_store_return_or_after:
			openOrders(5, refundNumText);
			break;
		case R.id.mine_store_goods_manager:
			startActivity(new Intent(this, GoodsManageActivity.class));
			break;
		case R.id.mine_store_create_order:
			startActivity(new Intent(this, CreateBarCodeActivity.class));
			break;
		case R.id.mine_store_comsumer_wish:
			startActivity(new Intent(this, StoreWishActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Order counts pushed to the shop (PushOrder JSON in "content") go on the order rows.
	 */
	public class StoreMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Gson returns null for a null content string, which the check below skips. The
			// receiver is an inner class, so it reaches the activity's badge views directly.
			PushOrder pushOrder = new Gson().fromJson(intent.getStringExtra("content"),
					new PushOrderTypeToken(this).getType());
			if (pushOrder != null) {
				showCount(confirmNumText, pushOrder.getConfirmNum());
				showCount(deliveryNumText, pushOrder.getDeliveryNum());
				showCount(refundNumText, pushOrder.getRefund_CSNum());
			}
		}
	}
}
