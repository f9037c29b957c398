/*
 * Pull-to-refresh hook for the goods list: each refresh gesture calls the activity's loadGoods,
 * which decides what is reloaded.
 */
package com.fenvatro.quavifen.ui.activity.store;

import quavifen.lib.widget.OnRefreshListener;

final class GoodsRefreshListener implements OnRefreshListener {
    final GoodsManageActivity activity;

    GoodsRefreshListener(GoodsManageActivity goodsManageActivity) {
        this.activity = goodsManageActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadGoods();
    }
}
