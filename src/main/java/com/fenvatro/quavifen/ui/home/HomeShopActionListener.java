/*
 * Opens detail screens for taps that ShopAdapter forwards. A shop opens ShopDetailsActivity with
 * its id under "shop_id", and a goods item opens GoodsDetailsActivity with its id under "good_id".
 * Both start from the fragment's context, which stays null until onAttach.
 */
package com.fenvatro.quavifen.ui.home;

import android.content.Intent;

import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;
import com.fenvatro.quavifen.ui.adapter.ShopActionListener;

final class HomeShopActionListener implements ShopActionListener {
    final HomeFragment fragment;

    HomeShopActionListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onShopSelected(int shopId) {
        Intent intent = new Intent(this.fragment.context, ShopDetailsActivity.class);
        intent.putExtra("shop_id", shopId);
        this.fragment.context.startActivity(intent);
    }

    @Override
    public final void onGoodsSelected(int goodsId) {
        Intent intent = new Intent(this.fragment.context, GoodsDetailsActivity.class);
        intent.putExtra("good_id", goodsId);
        this.fragment.context.startActivity(intent);
    }
}
