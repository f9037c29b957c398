package com.fenvatro.quavifen.ui.activity.shore;

import com.fenvatro.quavifen.model.shore.ShopDetailsDiscountGood;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * Handles later pages. Items are appended, not replaced, and no loading dialog is touched.
 */
final class DiscountGoodsMoreCallback implements ResponseCallback<ArrayList<ShopDetailsDiscountGood>> {

    final ShopDetailsActivity activity;
    /** This page as shown: a kept answer and then the server's may both arrive for one request. */
    private ArrayList<ShopDetailsDiscountGood> shown;

    DiscountGoodsMoreCallback(ShopDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<ShopDetailsDiscountGood>> response) {
        if (!response.hasError()) {
            ArrayList<ShopDetailsDiscountGood> goods = response.getData();
            // The later answer takes the place of the page shown from the earlier one.
            if (shown != null) {
                activity.discountGoods.removeAll(shown);
                activity.discountAdapter.setGoods(activity.discountGoods);
            }
            shown = goods;
            if (goods != null && goods.size() > 0) {
                activity.discountGoods.addAll(goods);
                activity.discountAdapter.addGoods(goods);
                // Uses the same 10-item rule as the first load: fewer than 10 ends paging.
                activity.goodsListView.setNoMoreData(goods.size() < 10);
            } else {
                // An empty page ends paging and leaves the shown items as they were.
                activity.goodsListView.setNoMoreData(true);
                activity.showMessage("\u6CA1\u6709\u66F4\u591A\u5546\u54C1\u4E86");
            }
            activity.goodsListView.refreshComplete();
            return;
        } else {
            // Unless the kept answer already showed this page, it is asked for again next time.
            if (shown == null) {
                activity.page--;
            }
            activity.goodsListView.finishLoading();
            return;
        }
    }
}
