/*
 * Receives the goods detail response, takes its first entry, tags it with the requested id and
 * shows the purchase dialog; an error or an empty list leaves the screen unchanged.
 */
package com.fenvatro.quavifen.ui.nearby;

import com.fenvatro.quavifen.model.shore.GoodsDetail;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class GoodsDetailCallback implements
		ResponseCallback<ArrayList<GoodsDetail>> {

	final NearbyFragment fragment;

	private final int goodsId;

	GoodsDetailCallback(NearbyFragment fragment, int goodsId) {
		this.fragment = fragment;
		this.goodsId = goodsId;
	}

	@Override
	public void onResponse(final ApiResponse<ArrayList<GoodsDetail>> response) {
		if (!response.hasError()) {
			ArrayList<GoodsDetail> items = response.getData();

			if (items != null && items.size() > 0) {
				GoodsDetail g = items.get(0);
				g.setGoodsId(this.goodsId);
				// A new dialog is built only when none exists or the open one is for a different
				// good, so reselecting the same good reopens the existing dialog.
				if (this.fragment.detailDialog == null) {
					this.fragment.showGoodsDetail(g);
				} else {
					if (this.fragment.detailDialog.getGoodsId() != g
							.getGoodsId()) {
						this.fragment.showGoodsDetail(g);
					}
				}
				this.fragment.detailDialog.show();
			}
		}
	}
}
