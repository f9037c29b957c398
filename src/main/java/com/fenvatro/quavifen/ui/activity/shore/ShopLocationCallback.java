/*
 * Closes the loading dialog on the shop location screen. When the answer succeeds with at least
 * one entry, it keeps the first shop detail there; errors and empty or null results leave the
 * previous detail in place.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.homepage.ShopDetail;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class ShopLocationCallback implements ResponseCallback<ArrayList<ShopDetail>> {

    final ShopDetailsLocationActivity activity;

    ShopLocationCallback(ShopDetailsLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<ShopDetail>> response) {
        activity.loadingDialog.dismiss();
        if (!response.hasError()) {
            ArrayList<ShopDetail> details = response.getData();
            if (details != null && details.size() > 0) {
                activity.shopDetail = details.get(0);
                return;
            }
        }
    }
}
