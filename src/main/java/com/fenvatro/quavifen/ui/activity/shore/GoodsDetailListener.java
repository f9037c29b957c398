/*
 * Takes the goods detail reply for GoodsDetailsActivity and keeps only the first entry as the
 * activity's goodsDetail. It then binds that entry to the screen with bindGoodsInfo followed by
 * bindGoodsDetail.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.shore.GoodsDetail;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class GoodsDetailListener implements ResponseCallback<ArrayList<GoodsDetail>> {
	final GoodsDetailsActivity activity;

	GoodsDetailListener(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<GoodsDetail>> response) {
		if (response.hasError()) {
			return;
		}
		ArrayList<GoodsDetail> goodsDetails = response.getData();
		// An empty list leaves the previous detail and views as they were.
		if (goodsDetails.size() > 0) {
			GoodsDetail goodsDetail2 = goodsDetails.get(0);
			activity.goodsDetail = goodsDetail2;
			// The goods id is copied from the activity onto the detail object, replacing whatever
			// id the response carried.
			activity.goodsDetail.setGoodsId(activity.goodsId);
			GoodsDetailsActivity.bindGoodsInfo(activity);
			GoodsDetailsActivity.bindGoodsDetail(activity, activity.goodsDetail);
		}
	}
}
