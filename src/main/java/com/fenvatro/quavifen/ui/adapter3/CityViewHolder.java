/*
 * Caches a city row's name and icon views in the row's tag.
 */
package com.fenvatro.quavifen.ui.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

final class CityViewHolder {

	CityViewHolder() {
	}

	TextView nameView;
	ImageView iconView;

}
