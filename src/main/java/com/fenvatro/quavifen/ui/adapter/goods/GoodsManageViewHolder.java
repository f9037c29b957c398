/*
 * Holds the views of one store goods row, found once when GoodsManageAdapter inflates the row and
 * reused when it is recycled.
 */
package com.fenvatro.quavifen.ui.adapter.goods;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 店铺商品管理
 */

final class GoodsManageViewHolder {
	ImageView image;
	TextView name;
	TextView price;
	TextView discount;
	TextView sales;
	TextView time;
	TextView editButton;

}
