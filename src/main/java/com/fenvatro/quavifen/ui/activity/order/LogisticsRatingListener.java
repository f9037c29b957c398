package com.fenvatro.quavifen.ui.activity.order;

import android.widget.RatingBar;

/**
 * Copies every change of the logistics bar into logisticsRating, ignoring fromUser. The submit
 * listener treats 0 as unrated.
 */
final class LogisticsRatingListener implements RatingBar.OnRatingBarChangeListener {

	final EvaluateOrderActivity activity;

	LogisticsRatingListener(EvaluateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		activity.logisticsRating = rating;
	}
}
