/*
 * Caches the icon, name, level and discount views of one membership row.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

final class MembershipViewHolder
{
	// 图片地址
	ImageView shopIcon;
	// 店铺名称
	TextView shopName;
	// 会员等级
	TextView level;
	// 折扣
	TextView discount;
}
