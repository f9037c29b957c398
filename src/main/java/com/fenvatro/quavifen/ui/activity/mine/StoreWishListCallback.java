/*
 * Loads the store wish list into its screen: it closes the loading dialog, then shows the error,
 * or copies the result into a display list with a new adapter. The adapter gets the list view and
 * the screen's refresh listener, so it can call back after a submit, and the screen then reloads
 * through this callback again.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.WishListBean;
import com.fenvatro.quavifen.ui.adapter2.WishListAdapter;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class StoreWishListCallback implements ResponseCallback<ArrayList<WishListBean>> {

    final StoreWishActivity activity;

    StoreWishListCallback(StoreWishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<WishListBean>> response) {
        activity.loadingDialog.cancel();
        // Only hasError is tested, so any response without an error goes on to read its data.
        if (response.hasError()) {
            activity.showMessage(response.getMessage());
        } else {
            // 获取心愿单结果
            activity.wishes = response.getData();
            // A null or empty result shows nothing and leaves any adapter already set in place.
            if (activity.wishes == null || activity.wishes.size() <= 0) {
                // 没有心愿单
            } else {
                // Each non-empty result builds a new copy list and a new adapter rather than
                // refilling the old one, so the screen's wishAdapter field always points at the
                // adapter now shown.
                activity.displayWishes = new ArrayList<WishListBean>();
                activity.displayWishes.addAll(activity.wishes);
                activity.wishAdapter = new WishListAdapter(activity, activity.displayWishes, activity.listView, activity.refreshListener);
                activity.listView.setAdapter(activity.wishAdapter);
                activity.wishAdapter.notifyDataSetChanged();
            }
        }
    }
}
