/*
 * Shows the refund request form. It keeps the order and shop ids from the intent, the reason and
 * description fields and a TradeApi in package-private fields. RefundOrderClickListener, attached
 * to the confirm view, receives this activity and can read those fields.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;
import quavifen.lib.ui.activity.TopBar;

public class RefundOrderActivity extends QuavifenBaseActivity {

	String orderId;
	String shopId;

	EditText reasonEdit;
	EditText descriptionEdit;
	/**
	 * onCreate leaves this null.
	 */
	LoadingDialog loadingDialog;
	private TextView submitView;
	private TopBar topBar;

	TradeApi orderApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refund_order_activity);
		orderId = this.getIntent().getStringExtra("orderid");
		// The key here is "shopid", while the exchange and return screens read "mshopid".
		shopId = this.getIntent().getStringExtra("shopid");

		orderApi = new TradeApi(this);

		reasonEdit = findViewById(R.id.refund_order_reason);
		descriptionEdit = findViewById(R.id.refund_order_description);
		submitView = findViewById(R.id.refund_order_confirm);

		submitView.setOnClickListener(new RefundOrderClickListener(this));

		if (topBar == null) {
			topBar = getTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("申请退款");

	}

}
