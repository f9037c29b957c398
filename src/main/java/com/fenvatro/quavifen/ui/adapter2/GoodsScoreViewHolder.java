/*
 * Caches the image, name, rating bar and comment box of one goods-scoring row, along with the
 * adapter that created it.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.widget.MyRatingBar;

public final class GoodsScoreViewHolder {
	//图片
	public ImageView image;
	//名字
	public TextView name;
	//分数
	public MyRatingBar ratingBar;
	//评语
	public EditText commentEdit;
	final GoodsScoreAdapter owner;

	public GoodsScoreViewHolder(GoodsScoreAdapter owner) {
		this.owner = owner;
	}
}
