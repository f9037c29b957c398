/*
 * Handles the server's answer to a collect or uncollect request on the shop details screen. On
 * success it flips the shop's collected flag, swaps the button image, shows a message and passes
 * the new state to the session user's setShopCollectionChanged. On error it does nothing.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class CollectionCallback implements ResponseCallback<Void> {

    final ShopDetailsActivity activity;

    CollectionCallback(ShopDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<Void> response) {
        if (!response.hasError()) {
            // The branch reads the flag as it was before the toggle, so the detail must still hold
            // the old value when the answer arrives.
            if (activity.shopDetail.isCollection()) {
                activity.showMessage("\u53D6\u6D88\u6536\u85CF");
                activity.collectionView.setImageResource(R.drawable.btn_store_detail_collect_normal);
                activity.shopDetail.setCollection(false);
                SessionManager.getInstance().getUser().setShopCollectionChanged(false);
            } else {
                activity.showMessage("\u6536\u85CF\u6210\u529F");
                activity.collectionView.setImageResource(R.drawable.btn_store_detail_collect_selected);
                activity.shopDetail.setCollection(true);
                SessionManager.getInstance().getUser().setShopCollectionChanged(true);
                return;
            }
        }
    }
}
