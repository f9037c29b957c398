/*
 * Loads the user's wish list: it closes the loading dialog, and on failure shows the message only
 * when an error is present. On success it prompts the user to make a wish if nothing comes back,
 * or otherwise copies the list into a new adapter.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.WishListBean;
import com.fenvatro.quavifen.ui.adapter2.MyWishAdapter;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class WishListCallback implements ResponseCallback<ArrayList<WishListBean>> {

    final WishListActivity activity;

    WishListCallback(WishListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<WishListBean>> response) {
        activity.loadingDialog.cancel();
        if (response.isFailed()) {
            if (response.hasError()) {
                activity.showMessage(response.getMessage());
            }
        } else {
            // 获取心愿单结果
            activity.wishes = response.getData();
            // A null or empty result only shows the prompt and leaves any earlier adapter on the
            // list view.
            if (activity.wishes == null || activity.wishes.size() <= 0) {
                // 没有心愿单
                activity.showMessage("赶紧去许愿吧");
            } else {
                // wishItems is a copy of wishes in the same order, so a row position indexes both
                // lists alike, which the item click listener relies on.
                activity.wishItems = new ArrayList<WishListBean>();
                activity.wishItems.addAll(activity.wishes);
                activity.adapter = new MyWishAdapter(activity, activity.wishItems);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
