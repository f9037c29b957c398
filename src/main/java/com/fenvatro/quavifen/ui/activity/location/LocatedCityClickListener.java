/*
 * Handles taps on the located-city button. The header's located city is added to history and
 * passed on. While it is still null, for example before a lookup returns, the tap is ignored.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.view.View;

/**
 * 定位城市点击
 */

final class LocatedCityClickListener implements View.OnClickListener {

    LocatedCityClickListener(LocationHeaderView header) {
        this.header = header;
    }

    public final void onClick(View v) {

        if (header.locatedCity != null) {
        	
        	header.cityManager.addCityHistory(header.locatedCity);
        	header.selectListener.onCitySelected(header.locatedCity);
        }
    }

    final LocationHeaderView header;
}
