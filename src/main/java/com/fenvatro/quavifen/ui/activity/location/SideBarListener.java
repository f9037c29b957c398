/*
 * Scrolls the city list to the first city under the letter chosen on the side bar.
 */
package com.fenvatro.quavifen.ui.activity.location;

import com.fenvatro.quavifen.widget.TextCallback;

final class SideBarListener implements TextCallback {

	SideBarListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	public final void onTextSelected(String s) {
		// Only the first character is used. A result of -1 means no city sits under that letter,
		// so the list stays where it is.
		int position = activity.cityAdapter.getPositionForLetter(s.charAt(0));
		if (position != -1) {

			// 列表首行为头部视图
			this.activity.cityListView.setSelection(position + 1);
		}
	}

	final SelectCityActivity activity;
}
