package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.homepage.ShopDetail;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * Stores the first shop from the response. The dialog is dismissed in every case, and an error or
 * empty list leaves shopDetail as it was.
 */
final class ShopLocationCallback implements ResponseCallback<ArrayList<ShopDetail>> {

    final ShopDetailsLocationActivity activity;

    ShopLocationCallback(ShopDetailsLocationActivity shopdetailslocationactivity) {
        activity = shopdetailslocationactivity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<ShopDetail>> apiresponse) {
        activity.loadingDialog.dismiss();
        if (!apiresponse.hasError()) {
            ArrayList<ShopDetail> arraylist = apiresponse.getData();
            if (arraylist != null && arraylist.size() > 0) {
                activity.shopDetail = arraylist.get(0);
                return;
            }
        }
    }
}
