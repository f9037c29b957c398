/*
 * Caches one share order row's views for ShareOrderAdapter. The text and image-container fields
 * are public, the avatar and divider are package-private, and it keeps the adapter that created
 * it.
 */
package com.fenvatro.quavifen.ui.adapter.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavifen.lib.widget.RoundImageView;

public final class ShareOrderViewHolder {
	public TextView username;
	public TextView releaseTime;
	public TextView content;
	public LinearLayout imageContainer;
	RoundImageView avatar;
	View divider;
	final ShareOrderAdapter adapter;

	public ShareOrderViewHolder(ShareOrderAdapter adapter) {
		this.adapter = adapter;
	}

}
