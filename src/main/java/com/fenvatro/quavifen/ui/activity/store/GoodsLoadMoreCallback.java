package com.fenvatro.quavifen.ui.activity.store;

import com.fenvatro.quavifen.model.shore.StoreManageGoodsBean;
import com.fenvatro.quavifen.model.shore.StoreManageGoodsResponse;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

/**
 * Appends each response's goods to both the activity's list and its adapter. Nothing here clears
 * them, so they keep growing across responses.
 */
final class GoodsLoadMoreCallback implements ResponseCallback<StoreManageGoodsResponse> {
    final GoodsManageActivity activity;

    GoodsLoadMoreCallback(GoodsManageActivity goodsManageActivity) {
        this.activity = goodsManageActivity;
    }

    @Override
    public final void onResponse(ApiResponse<StoreManageGoodsResponse> result) {
        if (!result.hasError()) {
            final StoreManageGoodsResponse response = result.getData();
            final ArrayList<StoreManageGoodsBean> goods = response.getGoodsInfo();
            if (goods != null && goods.size() > 0) {
                activity.goodsList.addAll(goods);
                activity.goodsAdapter.appendGoods(goods);
                // Pages are taken to hold 10 items. A page of 7 ends paging, while a full page of
                // 10 leaves it open.
                this.activity.goodsListView.setNoMoreData(goods.size() < 10);
            } else {
                this.activity.goodsListView.setNoMoreData(true);
                this.activity.showMessage("没有更多商品了");
            }
            this.activity.goodsListView.refreshComplete();
            return;
        }
        // On error the loading indicator is stopped, and the lists and no-more state stay as they
        // were; the page number goes back so the next load asks for the failed page again.
        activity.pageNumber--;
        activity.goodsListView.finishLoading();
    }
}
