/*
 * Caches one comment row's views so GoodsCommentAdapter finds them once per inflated row and
 * reuses them when the row is recycled.
 */
package com.fenvatro.quavifen.ui.adapter.goods;

import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.widget.MyRatingBar;

import quavifen.lib.widget.RoundImageView;

final class CommentViewHolder {
	RoundImageView avatar;
	TextView nickname;
	TextView releaseTime;
	MyRatingBar ratingBar;
	TextView contentText;
	View divider;
}
