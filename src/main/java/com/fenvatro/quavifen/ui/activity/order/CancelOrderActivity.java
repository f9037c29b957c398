/*
 * Shows a form for giving a reason to cancel an order. The order id and user id come from the
 * launching intent. They are kept in package-private fields that CancelOrderClickListener reads on
 * tap, along with reasonEdit and the TradeApi instance.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.ui.activity.TopBar;

public class CancelOrderActivity extends QuavifenBaseActivity {

	String orderId;
	String uid;

	EditText reasonEdit;
	private TextView submitView;
	private TopBar topBar;

	TradeApi orderApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cancel_order);
		// This is null if the intent has no "orderId" extra, and it is passed on unchanged to
		// setTradeCancel.
		orderId = this.getIntent().getStringExtra("orderId");
		uid = this.getIntent().getStringExtra("uid");

		orderApi = new TradeApi(this);

		reasonEdit = findViewById(R.id.cancel_order_reason);
		submitView = findViewById(R.id.cancel_order_confirm);

		submitView.setOnClickListener(new CancelOrderClickListener(this));

		if (topBar == null) {
			topBar = getTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("取消订单");

	}

}
