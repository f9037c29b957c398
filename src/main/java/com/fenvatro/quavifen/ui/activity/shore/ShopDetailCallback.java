/*
 * Closes the loading dialog. From a successful, non-empty answer it stores the first shop detail
 * on the shop details screen, together with its latitude, longitude and name. It then binds the
 * shop info and signals that the detail has loaded.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.homepage.ShopDetail;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class ShopDetailCallback implements ResponseCallback<ArrayList<ShopDetail>> {

    final ShopDetailsActivity activity;

    ShopDetailCallback(ShopDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<ShopDetail>> response) {
        activity.loadingDialog.dismiss();
        if (!response.hasError()) {
            ArrayList<ShopDetail> details = response.getData();
            if (details != null && details.size() > 0) {
                activity.shopDetail = details.get(0);
                activity.latitude = activity.shopDetail.getShopLatitude();
                activity.longitude = activity.shopDetail.getShopLongitude();
                activity.shopName = activity.shopDetail.getShopName();
                // The fields are set before bindShopInfo and onShopDetailLoaded run, so both see
                // the new detail.
                activity.bindShopInfo();
                activity.onShopDetailLoaded();
            }
        }
    }
}
