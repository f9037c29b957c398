/*
 * Fills the all-classify screen's list when the classify request returns: the loading dialog is
 * closed, and a successful, non-null list becomes a ShopClassifyAdapter wired to the activity's
 * subClassifyListener.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import com.fenvatro.quavifen.model.homepage.ShopClassify;
import com.fenvatro.quavifen.ui.adapter.ShopClassifyAdapter;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class ClassifyLoadCallback implements ResponseCallback<ArrayList<ShopClassify>> {
    final AllClassifyActivity activity;

    ClassifyLoadCallback(AllClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<ShopClassify>> response) {
        // Closed before the error check so the dialog also goes away when the request fails.
        activity.loadingDialog.dismiss();
        if (response.hasError()) {
            return;
        }
        ArrayList<ShopClassify> data = response.getData();
        if (data == null) {
            return;
        }
        activity.classifyList.setAdapter(new ShopClassifyAdapter(activity, data, activity.subClassifyListener));
    }
}
