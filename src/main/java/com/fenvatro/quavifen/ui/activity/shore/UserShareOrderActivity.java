/*
 * Screen listing shared orders for one goods. onCreate reads good_id from the intent, finds the
 * list view and requests the goods' shares through GoodsApi, passing this activity to
 * ShareOrderCallback.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.GoodsApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;

public class UserShareOrderActivity extends QuavifenBaseActivity {
	ListView orderListView;
	private int goodId;
	private GoodsApi shopRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_allorder_layout);
		getTopBar().setTitle("晒单");
		shopRequest = new GoodsApi(this);
		Intent intent = getIntent();
		if (null != intent) {
			if (intent.hasExtra("good_id")) {
				// Without the extra, goodId stays 0 and the request is still sent with 0.
				goodId = intent.getIntExtra("good_id", 0);
			}
		}
		// The list view is found before the request is sent, so it is set by the time
		// ShareOrderCallback receives this activity.
		orderListView = findViewById(R.id.all_order_lv);
		shopRequest.getGoodsShares(goodId, new ShareOrderCallback(this));

	}
}
