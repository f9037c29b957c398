/*
 * Opens ShopDetailsActivity for a tapped shop row, passing that shop's id as "shop_id".
 */
package com.fenvatro.quavifen.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

final class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    ShopItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表前两项为头部视图
        Intent intent = new Intent(this.fragment.context, ShopDetailsActivity.class);
        // Example: the first shop sits at list position 2 and reads shops.get(0); position 5 reads
        // shops.get(3).
        intent.putExtra("shop_id", this.fragment.shops.get(position - 2).getShopId());
        this.fragment.context.startActivity(intent);
    }
}
