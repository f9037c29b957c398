/*
 * Callback through which header views report the city a user picked.
 */
package com.fenvatro.quavifen.ui.activity.location;

import com.fenvatro.quavifen.model.location.CityBean;

/**
 * 城市选择监听器
 */

public interface CitySelectListener {

	void onCitySelected(CityBean city);
}
