/*
 * Implements CycleListener by passing each requested url and ImageView straight to
 * ImageLoaderHelper.displayImage. Page clicks do nothing.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.widget.ImageView;

import com.fenvatro.quavifen.widget.CycleListener;
import quavifen.lib.callback.ImageLoaderHelper;

final class GoodsImageLoader implements CycleListener {
	final GoodsDetailsActivity activity;

	GoodsImageLoader(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void loadImage(String url, ImageView imageView) {
		ImageLoaderHelper.displayImage(url, imageView);

	}

	@Override
	public final void onPageClick(int position) {

	}
}
