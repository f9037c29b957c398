/*
 * Caches one shop row's name, distance and goods container; ShopAdapter creates it and reads it
 * back through the row's tag.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShopViewHolder {
	final ShopAdapter adapter;
	/** 商铺名称 */
	public TextView shopName;
    /** 距离 */
    public TextView distance;
	/** 商品信息 */
	public LinearLayout goodsContainer;

	public ShopViewHolder(ShopAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
