/*
 * Takes the first goods detail from a successful answer, stamps it with the goods id given at
 * construction, and opens the goods dialog on the shop details screen. Errors and empty or null
 * results are ignored.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.shore.GoodsDetail;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class GoodsDetailCallback implements ResponseCallback<ArrayList<GoodsDetail>> {

    final ShopDetailsActivity activity;
    private final int goodsId;

    GoodsDetailCallback(ShopDetailsActivity activity, int goodsId) {
        this.activity = activity;
        this.goodsId = goodsId;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<GoodsDetail>> response) {
        if (!response.hasError()) {
            ArrayList<GoodsDetail> details = response.getData();
            if (details != null && details.size() > 0) {
                GoodsDetail detail = details.get(0);
                // The id comes from the constructor, not from the answer, so the dialog sees the
                // id the request was made for.
                detail.setGoodsId(goodsId);
                ShopDetailsActivity.openGoodsDialog(activity, detail);
                return;
            }
        }
    }
}
