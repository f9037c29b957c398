/*
 * Turns a tap on a goods row into an edit screen. The tapped item's image, id, price, name,
 * discount and status are copied as extras into an intent for GoodsEditActivity, and that activity
 * is started for a result.
 */
package com.fenvatro.quavifen.ui.activity.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.shore.StoreManageGoodsBean;

final class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsManageActivity activity;

    GoodsItemClickListener(GoodsManageActivity goodsManageActivity) {
        this.activity = goodsManageActivity;
    }

    /**
     * The click position, less the list's header rows (the pull-to-refresh header is row 0), indexes
     * goodsList, which must match the adapter's order.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        position -= this.activity.goodsListView.getHeaderViewsCount();
        final Intent intent = new Intent(activity, GoodsEditActivity.class);
        intent.putExtra("url", this.activity.goodsList.get(position).getGoodsImg());
        intent.putExtra("pid", this.activity.goodsList.get(position).getGoodsId());
        intent.putExtra("price", this.activity.goodsList.get(position).getGoodsPrice());
        intent.putExtra("name", this.activity.goodsList.get(position).getGoodsName());
        intent.putExtra("discount", this.activity.goodsList.get(position).getGoodsDiscount());
        intent.putExtra("status", this.activity.goodsList.get(position).getStatus());
        // Request code 5 tags this edit, so its result reaches the activity's onActivityResult
        // with requestCode 5 and can be told apart from other requests.
        this.activity.startActivityForResult(intent, 5);
    }
}
