/*
 * Holds the icon, text and rating views of one review row for ShopListAdapter, with a reference
 * back to that adapter.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.widget.MyRatingBar;

final class ReviewViewHolder {

	final ShopListAdapter owner;

	ImageView icon;
	TextView title;
	TextView date;
	TextView score;
	TextView content;
	TextView reply;
	MyRatingBar ratingBar;

  ReviewViewHolder(ShopListAdapter owner) {
    this.owner = owner;
  }
}
