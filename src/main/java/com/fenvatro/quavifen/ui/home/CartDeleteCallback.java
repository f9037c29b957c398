/*
 * Handles the server reply to removing one cart item. On success it drops the item from the
 * adapter. If the adapter then reports empty, it clears the adapter's data and shows the empty
 * view in place of the list and footer.
 */
package com.fenvatro.quavifen.ui.home;

import android.view.View;

import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class CartDeleteCallback implements ResponseCallback<Void> {
    final ShopCartFragment fragment;

    private final int position;
    private final ShopCarGoods goods;

    CartDeleteCallback(ShopCartFragment f, int position, ShopCarGoods goods) {
        fragment = f;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public final void onResponse(ApiResponse<Void> response) {
        // On an error reply nothing changes, so the item stays on screen.
        if (!response.isError()) {
            fragment.adapter.removeGoods(position, goods);
            if (fragment.adapter.isEmpty()) {
                fragment.adapter.setShopCars(null);
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.contentLayout.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.GONE);
            }
        }
    }
}
