/*
 * Collects a remark for verifying an offline order. The order id and "isPassed" value come from
 * the intent. submitVerify forwards an order id, user id, pass value and remark to
 * verifyOfflineOrder, whose reply goes to VerifyOfflineResultCallback.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.TradeApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.ui.activity.TopBar;

public class VerifyOfflineOrderActivity extends QuavifenBaseActivity {

	TradeApi orderApi;

	EditText remarkEdit;
	private TopBar topBar;
	private TextView submitView;
	String orderId;
	/**
	 * Kept as the intent's raw string, not parsed; it is null when the extra is absent.
	 */
	String passed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_offline_order_activity);
		orderApi = new TradeApi(this);

		orderId = this.getIntent().getStringExtra("orderId");
		passed = this.getIntent().getStringExtra("isPassed");

		remarkEdit = findViewById(R.id.verify_offline_order_remark);
		submitView = findViewById(R.id.verify_offline_order_confirm);
		submitView
				.setOnClickListener(new VerifyOfflineClickListener(this));

		if (topBar == null) {
			topBar = getTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("审核备注");

	}

	/**
	 * Takes every value as a parameter instead of reading the fields, so the caller chooses
	 * exactly what is sent.
	 */
	final void submitVerify(String orderId, String uid, String isPassed,
			String remark) {
		orderApi.verifyOfflineOrder(orderId, uid, isPassed, remark,
				new VerifyOfflineResultCallback(this));
	}

}
