/*
 * Handles a selection in the goods result list: it looks up the chosen good and requests its
 * details, passing the signed-in user's id or an empty id, and GoodsDetailCallback handles the
 * reply.
 */
package com.fenvatro.quavifen.ui.nearby;

import com.fenvatro.quavifen.model.homepage.SearchGood;
import com.fenvatro.quavifen.ui.adapter.SearchItemListener;

final class GoodSelectListener implements SearchItemListener {

	final NearbyFragment fragment;

	GoodSelectListener(NearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(int position) {
		SearchGood g = fragment.goods.get(position);
		int goodId = g.getGoodId();
		String userId = "";
		if (fragment.session.isLoggedIn()) {
			userId = fragment.session.getUser().getUid();
		}
		fragment.goodsService.getGoodsList(goodId, userId,
				new GoodsDetailCallback(fragment, goodId));
	}
}
