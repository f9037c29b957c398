/*
 * Shows the return request form. The intent's price is displayed as text. The reason and amount
 * fields and the order and shop ids stay in package-private fields, which ReturnOrderClickListener
 * can read through the activity it receives.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.ui.activity.TopBar;

public class ReturnOrderActivity extends QuavifenBaseActivity {

	String orderId = "";
	String shopId;
	/**
	 * Neither is set in onCreate, so both start null.
	 */
	String refundReason;
	String refundNote;
	private String price;
	private TextView submitView;

	EditText reasonEdit;
	EditText amountEdit;
	private TopBar topBar;
	private TextView priceView;

	TradeApi orderApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.return_order_activity);
		// Like the exchange screen, this reads the lowercase "orderid" and "mshopid" keys.
		orderId = this.getIntent().getStringExtra("orderid");
		shopId = this.getIntent().getStringExtra("mshopid");
		price = this.getIntent().getStringExtra("price");

		orderApi = new TradeApi(this);

		reasonEdit = findViewById(R.id.return_order_reason);
		amountEdit = findViewById(R.id.return_order_amount);
		priceView = findViewById(R.id.return_order_price_text);
		// The price string is shown exactly as received, with no formatting.
		priceView.setText(price);
		submitView = findViewById(R.id.return_order_confirm);
		submitView.setOnClickListener(new ReturnOrderClickListener(this));

		if (topBar == null) {
			topBar = getTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("申请退货");

	}

}
