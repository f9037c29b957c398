/*
 * Opens the wish screen for one favourite shop under the extras "id" and "name". Both values are
 * copied from the list when the row is bound, so a tap sends that shop even if the list changes
 * before the tap.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Intent;
import android.view.View;

import com.fenvatro.quavifen.ui.activity.mine.WishActivity;

final class ShopCollectionClickListener implements View.OnClickListener {

	final ShopCollectionAdapter adapter;
	int shopId;
	String shopName;

  ShopCollectionClickListener(ShopCollectionAdapter adapter, int position) {
    this.adapter = adapter;
    shopId = adapter.collections.get(position).getShopId();
    shopName = adapter.collections.get(position).getShopName();
  }

  @Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WishActivity.class);
		intent.putExtra("id", shopId);
		intent.putExtra("name", shopName);
		adapter.context.startActivity(intent);
	}
}
