/*
 * Stores each new rating from one row's rating bar as the goods score of the item at that row's
 * position in the adapter's list.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.RatingBar;

import com.fenvatro.quavifen.model.mine.OrderGoodsBean;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	private final int position;
	final GoodsScoreAdapter owner;

	RatingChangeListener(GoodsScoreAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		final OrderGoodsBean b = owner.goods.get(position);

		// 存储商品分数!
		b.setGoodsScore(rating);
		System.out.println(position);

	}
}
