package com.fenvatro.quavifen.ui.activity.store;

import quavifen.lib.widget.OnLoadMoreListener;

/**
 * Load-more hook: reaching the list end requests further goods through the activity's loadMoreGoods.
 */
final class GoodsLoadMoreListener implements OnLoadMoreListener {
    final GoodsManageActivity activity;

    GoodsLoadMoreListener(GoodsManageActivity goodsManageActivity) {
        this.activity = goodsManageActivity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.loadMoreGoods();
    }
}
