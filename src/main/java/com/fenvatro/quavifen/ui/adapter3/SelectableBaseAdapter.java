/*
 * Holds a selected group and a selected id, both starting at -1. Subclasses disable the row that
 * matches the id, and setting them redraws the list.
 */
package com.fenvatro.quavifen.ui.adapter3;

import android.widget.BaseAdapter;

public abstract class SelectableBaseAdapter extends BaseAdapter {

	private int selectedId = -1;
	private int selectedGroup = -1;

	public int getSelectedId() {
		return selectedId;
	}

	public void setSelectedIds(int selectedGroup, int selectedId) {
		this.selectedGroup = selectedGroup;
		this.selectedId = selectedId;
		notifyDataSetChanged();
	}

}
