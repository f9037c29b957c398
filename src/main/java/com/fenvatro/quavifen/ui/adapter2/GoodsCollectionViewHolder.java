/*
 * Caches the image, name and price views of one collection grid cell for reuse.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

public final class GoodsCollectionViewHolder {
	//图片
	public ImageView image;
	//商品名字
	public TextView name;
	//商品单价
	public TextView price;
}
