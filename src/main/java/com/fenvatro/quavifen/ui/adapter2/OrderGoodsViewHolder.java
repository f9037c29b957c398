/*
 * Caches the image, name, attribute, price and quantity views of one order goods row.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

public final class OrderGoodsViewHolder {
	ImageView image;
	// 产品标题
	TextView name;
	// 产品属性
	TextView attribute;
	// 产品单价
	TextView price;
	// 产品数量
	TextView num;
}
