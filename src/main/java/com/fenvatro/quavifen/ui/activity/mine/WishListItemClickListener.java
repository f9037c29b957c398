/*
 * Opens the shop detail screen for the tapped wish row.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

final class WishListItemClickListener implements AdapterView.OnItemClickListener {

    final WishListActivity activity;

    WishListItemClickListener(WishListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ShopDetailsActivity.class);
        // Indexes wishes, not the adapter's copy; the two hold the same order, so the position
        // maps to the right shop id, sent under the key "shop_id".
        intent.putExtra("shop_id", activity.wishes.get(position).getShopId());
        activity.startActivity(intent);
    }
}
