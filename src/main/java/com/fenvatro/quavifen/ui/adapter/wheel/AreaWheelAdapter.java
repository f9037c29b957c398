/*
 * Gives a wheel picker a list of areas, returning each area's name by index.
 */
package com.fenvatro.quavifen.ui.adapter.wheel;

import com.fenvatro.quavifen.model.mine.AreaBean;
import com.fenvatro.quavifen.model.mine.WheelAdapter;

import java.util.ArrayList;

public final class AreaWheelAdapter implements WheelAdapter {

	ArrayList<AreaBean> areas;
	private int selectedIndex;

	private AreaWheelAdapter(ArrayList<AreaBean> areas) {
		this.areas = areas;
		selectedIndex = 0;
	}

	/**
	 * The byte argument is ignored and only passes the list on to the private constructor.
	 */
	public AreaWheelAdapter(ArrayList<AreaBean> areas, byte unused) {
		this(areas);
	}

	@Override
	public String getItem(int index) {
		// Out-of-range indexes return null instead of throwing. For example, index 3 of 3 areas
		// returns null.
		if (index >= 0 && index < areas.size()) {
			return areas.get(index).getName();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return areas.size();
	}

	@Override
	public int getMaximumLength() {
		return selectedIndex;
	}

}
