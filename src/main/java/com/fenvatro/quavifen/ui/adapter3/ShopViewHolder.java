/*
 * Caches the seven views of a shop row, so ShopAdapter binds a recycled row without looking them
 * up again.
 */
package com.fenvatro.quavifen.ui.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.widget.MyRatingBar;

final class ShopViewHolder {

	ShopViewHolder() {
	}

	ImageView picView;
	TextView nameView;
	MyRatingBar ratingBar;
	TextView activeNumView;
	TextView landmarkView;
	TextView categoryView;
	TextView distanceView;

}
