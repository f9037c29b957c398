/*
 * Caches the five views of a favourite-shop row so that recycled rows skip findViewById;
 * ShopCollectionAdapter fills them on inflate.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ShopCollectionViewHolder {

	final ShopCollectionAdapter owner;

	public RelativeLayout container;
	public ImageView image;
	public TextView favoriteButton;
	public TextView nameView;
	public TextView addressView;

  public ShopCollectionViewHolder(ShopCollectionAdapter adapter) {
    owner = adapter;
  }
}
