package com.fenvatro.quavifen.ui.home;

import android.content.Intent;

import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

/**
 * Opens shop or goods details from adapter actions. The extra keys "shop_id" and "good_id" are the
 * same ones SlideShowListener and ShopItemClickListener use.
 */
final class ShopActionListener implements com.fenvatro.quavifen.ui.adapter.ShopActionListener {
    final HomeFragment activity;

    ShopActionListener(HomeFragment homeFragment) {
        this.activity = homeFragment;
    }

    @Override
    public final void onShopSelected(int shopId) {
        Intent intent = new Intent(this.activity.context, ShopDetailsActivity.class);
        intent.putExtra("shop_id", shopId);
        this.activity.context.startActivity(intent);
    }

    @Override
    public final void onGoodsSelected(int goodsId) {
        Intent intent = new Intent(this.activity.context, GoodsDetailsActivity.class);
        intent.putExtra("good_id", goodsId);
        this.activity.context.startActivity(intent);
    }
}
