/*
 * Caches a city row's letter header and name views for CityAdapter.
 */
package com.fenvatro.quavifen.ui.city;

import android.widget.TextView;

final class CityViewHolder {

	final CityAdapter owner;
	
  CityViewHolder(CityAdapter owner) {
    this.owner = owner;
  }

  TextView letterView;
	TextView nameView;
}
