package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.shore.GoodsDetail;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * Passes the first goods detail to the activity, tagged with the id the request was made for.
 */
final class GoodsDetailCallback implements ResponseCallback<ArrayList<GoodsDetail>> {

    final ShopDetailsActivity activity;
    private final int goodsId;

    GoodsDetailCallback(ShopDetailsActivity shopdetailsactivity, int i) {
        activity = shopdetailsactivity;
        goodsId = i;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<GoodsDetail>> apiresponse) {
        if (!apiresponse.hasError()) {
            ArrayList<GoodsDetail> arraylist = apiresponse.getData();
            if (arraylist != null && arraylist.size() > 0) {
                GoodsDetail goodsdetail = arraylist.get(0);
                // The id comes from the request, not from the response.
                goodsdetail.setGoodsId(goodsId);
                ShopDetailsActivity.openGoodsDialog(activity, goodsdetail);
                return;
            }
        }
    }
}
