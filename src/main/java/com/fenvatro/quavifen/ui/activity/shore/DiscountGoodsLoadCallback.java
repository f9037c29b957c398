/*
 * Handles the first page of a shop's discount goods. It closes the loading dialog, then replaces
 * the activity's list and the adapter's goods with the result and sets whether more can load. An
 * empty or null result clears both and shows a message, and an error only ends the list's loading
 * state.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shore.ShopDetailsDiscountGood;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class DiscountGoodsLoadCallback implements ResponseCallback<ArrayList<ShopDetailsDiscountGood>> {

    final ShopDetailsActivity activity;

    DiscountGoodsLoadCallback(ShopDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<ShopDetailsDiscountGood>> response) {
        activity.loadingDialog.dismiss();
        if (!response.hasError()) {
            ArrayList<ShopDetailsDiscountGood> goods = response.getData();
            if (goods != null && goods.size() > 0) {
                activity.discountGoods.clear();
                activity.discountGoods.addAll(goods);
                activity.discountAdapter.setGoods(goods);
                // A page of fewer than 10 items is taken as the last: 7 items sets no more data,
                // while 10 leaves loading more open.
                activity.goodsListView.setNoMoreData(goods.size() < 10);
            } else {
                activity.discountGoods.clear();
                activity.discountAdapter.setGoods(activity.discountGoods);
                activity.goodsListView.setNoMoreData(true);
                activity.showMessage(R.string.no_goods);
            }
            activity.goodsListView.refreshComplete();
            return;
        } else {
            activity.goodsListView.finishLoading();
            return;
        }
    }
}
