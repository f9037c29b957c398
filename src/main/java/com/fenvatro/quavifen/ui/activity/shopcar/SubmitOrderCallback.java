package com.fenvatro.quavifen.ui.activity.shopcar;

import android.content.Intent;

import com.fenvatro.quavifen.model.shopcar.NewOrderBean;
import com.fenvatro.quavifen.model.shopcar.QueryOrderBean;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * Opens payment for the new orders (one per shop), their ids and shop names joined with "_" as
 * the unpaid-order list does; onActivityResult 23132 then closes this screen.
 */
final class SubmitOrderCallback implements ResponseCallback<ArrayList<NewOrderBean>> {

	final QueryOrderActivity activity;

	SubmitOrderCallback(QueryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<NewOrderBean>> response) {
		if (response.isError()) {
			activity.showMessage(response.getMessage());
		} else {
			String ids = "";
			String names = "";
			ArrayList<NewOrderBean> orders = response.getData();
			for (int i = 0; i < orders.size(); i++) {
				ids += (i == 0 ? "" : "_") + orders.get(i).getOrderId();
			}
			for (int i = 0; i < activity.orderList.size(); i++) {
				QueryOrderBean order = activity.orderList.get(i);
				names += (i == 0 ? "" : "_") + order.getShopName();
			}
			Intent intent = new Intent(activity, OrderPayActivity.class);
			intent.putExtra("params_order_id", ids);
			intent.putExtra("params_order_name", names);
			activity.startActivityForResult(intent, 23132);
		}
	}
}
