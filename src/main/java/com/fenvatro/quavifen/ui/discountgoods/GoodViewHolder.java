/*
 * Caches a discount row's child views so recycled rows skip findViewById.
 */
package com.fenvatro.quavifen.ui.discountgoods;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodViewHolder {
	ImageView picture;
	TextView name;
	TextView price;
	TextView sales;
	TextView cartButton;
}
