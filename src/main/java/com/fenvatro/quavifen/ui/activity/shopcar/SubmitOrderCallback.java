package com.fenvatro.quavifen.ui.activity.shopcar;

import android.app.Activity;
import android.content.Intent;

import com.fenvatro.quavifen.model.shopcar.NewOrderBean;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The server makes one order per shop, in the order of orderList. The orders of the shops paid on
 * delivery, and those the server paid from the wallet (its box ticked), need no payment; the others
 * open payment, their ids and shop names joined with "_" as the unpaid-order list does, and
 * onActivityResult 23132 then closes this screen.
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
			List<String> codShops = Arrays.asList(activity.adapter.getCodShopNames().split(","));
			HashMap<String, String> shopParams = activity.adapter.buildSubmitParams();
			String ids = "";
			String names = "";
			ArrayList<NewOrderBean> orders = response.getData();
			for (int i = 0; i < orders.size(); i++) {
				String shopName = activity.orderList.get(i).getShopName();
				String wallet = shopParams.get("wallet_" + activity.orderList.get(i).getShopId());
				if (!codShops.contains(shopName) && !"1".equals(wallet)) {
					ids += (ids.length() == 0 ? "" : "_") + orders.get(i).getOrderId();
					names += (names.length() == 0 ? "" : "_") + shopName;
				}
			}
			if (ids.length() > 0) {
				Intent intent = new Intent(activity, OrderPayActivity.class);
				intent.putExtra("params_order_id", ids);
				intent.putExtra("params_order_name", names);
				activity.startActivityForResult(intent, 23132);
			} else {
				activity.showMessage("订单提交成功");
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		}
	}
}
