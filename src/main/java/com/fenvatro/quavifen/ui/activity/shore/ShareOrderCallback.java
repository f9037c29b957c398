/*
 * Fills the share-order list on the user share order screen from a successful, non-empty answer.
 * An empty or null list shows a message instead, and an error does nothing.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.shore.GoodsShareOrder;
import com.fenvatro.quavifen.ui.adapter.goods.ShareOrderAdapter;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class ShareOrderCallback implements ResponseCallback<ArrayList<GoodsShareOrder>> {

    final UserShareOrderActivity activity;

    ShareOrderCallback(UserShareOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<GoodsShareOrder>> response) {
        if (!response.hasError()) {
            ArrayList<GoodsShareOrder> orders = response.getData();
            if (orders != null && orders.size() > 0) {
                // A new adapter is set on each answer, so a later answer replaces the list rather
                // than adding to it.
                activity.orderListView.setAdapter(new ShareOrderAdapter(activity, orders));
            } else {
                activity.showMessage("\u8BE5\u5546\u54C1\u8FD8\u6CA1\u6709\u4EBA\u6652\u5355\u54E6");
            }
        }
    }
}
