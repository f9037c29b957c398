/*
 * Handles taps on the indexed city list. The tapped city is added to history and saved to the
 * session. MainActivity is restarted when the city differs from the opening one, and the page then
 * finishes.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.ui.MainActivity;

/**
 * 城市选择点击响应
 */

final class CityListItemClickListener implements AdapterView.OnItemClickListener {

	CityListItemClickListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		{

			// The header occupies list position 0 and handles its own clicks, so a tap on it does
			// nothing here.
			if (view instanceof LocationHeaderView) return;

			// Subtracting one maps a list position past the header to an adapter index; position 1
			// becomes adapter item 0.
			CityBean city = (CityBean) activity.cityAdapter.getItem(position - 1);

			activity.cityManager.addCityHistory(city);
			SessionManager.getInstance().saveCity(city);
			if (activity.selectedCityId != city.getCityid()) {

				Intent intent = new Intent(activity, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				if (!activity.fromGuide) {
					intent.putExtra("action_main_restart", 8888);
				}
				activity.startActivity(intent);
			}

			activity.finish();
		}
	}

	final SelectCityActivity activity;
}
