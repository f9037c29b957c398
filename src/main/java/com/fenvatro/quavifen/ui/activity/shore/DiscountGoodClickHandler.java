/*
 * Reacts to taps on discount goods in the shop list, looking each goods up by position in the
 * activity's discountGoods list. A plain item tap opens GoodsDetailsActivity with good_id and
 * shop_id extras. A detail tap requests that goods through shopRequest and hands the reply to
 * GoodsDetailCallback.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.content.Intent;

import com.fenvatro.quavifen.model.shore.ShopDetailsDiscountGood;
import com.fenvatro.quavifen.ui.discountgoods.GoodActionListener;

final class DiscountGoodClickHandler implements GoodActionListener {

	final ShopDetailsActivity activity;

	DiscountGoodClickHandler(ShopDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int position) {
		ShopDetailsDiscountGood disGood = activity.discountGoods.get(position);
		int goodId = disGood.getDiscountGoodId();
		// When the shop screen was opened with a positive goodId and the tapped goods has that
		// same id, the activity finishes instead of opening another detail screen for it.
		if (activity.goodId > 0 && goodId == activity.goodId) {
			activity.finish();
		} else {
			Intent intent = new Intent(activity.context,
					GoodsDetailsActivity.class);
			intent.putExtra("good_id", goodId);
			intent.putExtra("shop_id", activity.shopId);
			activity.startActivity(intent);
		}
	}

	@Override
	public final void onDetailClick(int position) {
		int goodId = activity.discountGoods.get(position).getDiscountGoodId();
		// Guests send an empty user id; a logged-in user's uid is used otherwise.
		String userId = "";
		if (activity.userManager.isLoggedIn()) {
			userId = activity.userManager.getUser().getUid();
		}
		activity.shopRequest.getGoodsList(goodId, userId,
				new GoodsDetailCallback(activity, goodId));
	}

}
