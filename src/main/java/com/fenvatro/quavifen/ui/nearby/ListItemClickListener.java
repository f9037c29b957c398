/*
 * Opens a detail screen when a row of the result list is tapped, choosing goods or shop details
 * from the fragment's current mode.
 */
package com.fenvatro.quavifen.ui.nearby;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.homepage.SearchGood;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.ui.activity.shore.GoodsDetailsActivity;
import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	final NearbyFragment fragment;

	ListItemClickListener(NearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		int gid;
		// The row position indexes goods in goods mode and shops otherwise, so the list shown must
		// match the mode; the id is passed as the "good_id" or "shop_id" extra.
		if (fragment.isGoodsMode()) {
			SearchGood g = fragment.goods.get(position);
			gid = g.getGoodId();
			Intent intent = new Intent(fragment.context,
					GoodsDetailsActivity.class);
			intent.putExtra("good_id", gid);
			fragment.startActivity(intent);
		} else {
			Shop s = fragment.shops.get(position);
			gid = s.getShopId();
			Intent intent = new Intent(fragment.context,
					ShopDetailsActivity.class);
			intent.putExtra("shop_id", gid);
			fragment.startActivity(intent);
		}
	}
}
