/*
 * Filters the main city list as the search text changes. A non-empty query keeps cities whose name
 * contains it, and an empty query restores the full list. The result is sorted, shown and scrolled
 * to the top, and a message appears when it is empty.
 */
package com.fenvatro.quavifen.ui.activity.location;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;
import java.util.Collections;

final class SearchTextWatcher implements TextWatcher {

    SearchTextWatcher(SelectCityActivity activity) {
   
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    	String cityMap = s.toString();
		ArrayList<CityBean> cityList = new ArrayList<CityBean>();
		if (!TextUtils.isEmpty(cityMap)) {

			cityList.clear();
			for (CityBean city : activity.cityList) {
				String name = city.getCityName();

				int index = name.indexOf(cityMap.toString());
				// This is a case-sensitive substring test, so a city is kept when the query
				// appears anywhere in its name.
				if (index != -1 || name.startsWith(cityMap.toString())) {
					cityList.add(city);
				}
			}
		} else {

			// The empty case reuses the activity's master list itself, so the sort below reorders
			// that shared list in place.
			cityList = activity.cityList;
		}

		Collections.sort(cityList, activity.cityComparator);
		activity.cityAdapter.updateCities(cityList);
		// Position 0 is the header row, so this scrolls to the very top.
		activity.cityListView.setSelection(0);
		
		if (cityList.size() <= 0) {
			activity.showMessage("暂未开通该城市，正在努力覆盖中！");
		}
    }

    final SelectCityActivity activity;
}
