/*
 * Caches one category row's label and check views for GoodsClassifyAdapter.
 */
package com.fenvatro.quavifen.ui.adapter.goods;

import android.widget.ImageView;
import android.widget.TextView;

final class ClassifyViewHolder {
	TextView label;
	ImageView check;
}
