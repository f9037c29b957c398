/*
 * Reloads the store wish list after the adapter reports a successful submit.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.ui.adapter2.RefreshCallback;

final class StoreWishRefreshListener implements RefreshCallback {

    final StoreWishActivity activity;

    StoreWishRefreshListener(StoreWishActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the reload, then notifies whichever adapter wishAdapter holds at that moment.
     */
    @Override
    public final void onSubmitSuccess() {
        // 重新加载心愿单
        activity.loadWishes();
        // 更新界面
        activity.wishAdapter.notifyDataSetChanged();
    }
}
