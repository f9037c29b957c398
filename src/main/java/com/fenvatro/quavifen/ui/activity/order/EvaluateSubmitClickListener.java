/*
 * Builds and sends the order review on tap. It clears all seven lists, then copies each item's
 * comment, score, name and id into them, stopping at the first item with a score of 0. All three
 * order-level ratings must then be nonzero before setItemComment is called.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.view.View;

final class EvaluateSubmitClickListener implements View.OnClickListener {

	final EvaluateOrderActivity activity;

	EvaluateSubmitClickListener(EvaluateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.goodsComments.clear();
		activity.goodsScores.clear();
		activity.goodsNames.clear();
		activity.goodsIds.clear();
		activity.productRatings.clear();
		activity.serviceRatings.clear();
		activity.logisticsRatings.clear();
		if (activity.goodsList == null) {
			return;
		}
		for (int i = 0; i < activity.goodsList.size(); i++) {
			// An unrated item empties the comment and score lists and ends the loop, so the size
			// check below shows the unrated toast.
			if (activity.goodsList.get(i).getGoodsScore() == 0) {
				activity.goodsComments.removeAll(activity.goodsComments);
				activity.goodsScores.clear();
				break;
			} else {
				activity.goodsComments.add(activity.goodsList.get(i)
						.getGoodsComment());
				activity.goodsScores.add(activity.goodsList.get(i)
						.getGoodsScore());
				activity.goodsNames.add(activity.goodsList.get(i).getGoodsName());
				activity.goodsIds.add(activity.goodsList.get(i).getCid() + "");
			}
		}
		if (activity.goodsScores.size() == 0) {
			activity.showToast("你还有未评分项！");
		} else {
			if (activity.productRating == 0 || activity.serviceRating == 0
					|| activity.logisticsRating == 0) {
				activity.showToast("你还有未评分项！");
			} else {
				// The order ratings are repeated once per item so every list has the same length.
				// For example, two items with a product rating of 4.5 give [4.5, 4.5].
				for (int i = 0; i < activity.goodsList.size(); i++) {
					activity.productRatings.add(activity.productRating);
					activity.serviceRatings.add(activity.serviceRating);
					activity.logisticsRatings.add(activity.logisticsRating);
				}
				// List.toString gives "[a, b]"; swapping each bracket for a space and trimming
				// leaves "a, b". The comments string is not trimmed, so it keeps a leading and a
				// trailing space.
				activity.orderApi.setItemComment(
						activity.uid,
						activity.orderId,
						activity.goodsComments.toString()
								.replace('[', ' ').replace(']', ' '),
						activity.goodsIds.toString().replace('[', ' ')
								.replace(']', ' ').trim(),
						activity.goodsScores.toString().replace('[', ' ')
								.replace(']', ' ').trim(),
						activity.goodsNames.toString().replace('[', ' ')
								.replace(']', ' ').trim(),
						activity.productRatings.toString()
								.replace('[', ' ').replace(']', ' ').trim(),
						activity.serviceRatings.toString()
								.replace('[', ' ').replace(']', ' ').trim(),
						activity.logisticsRatings.toString().replace('[', ' ')
								.replace(']', ' ').trim(),
						new EvaluateSubmitCallback(this));
			}
		}
	}
}
