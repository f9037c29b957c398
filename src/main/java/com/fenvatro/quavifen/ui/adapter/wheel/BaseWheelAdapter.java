/*
 * Declares a two-level wheel data source of groups and children, with public fields for the
 * selected index and group. The WheelData methods are left to concrete subclasses.
 */
package com.fenvatro.quavifen.ui.adapter.wheel;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseWheelAdapter implements WheelData {

	public int selectedIndex;

	public int selectedGroup;

	public abstract int getGroupCount();

	public abstract Object getGroup(int position);

	public abstract long getGroupId(int position);

	public abstract View getGroupView(int position, View convertView, ViewGroup parent);

	public abstract int getChildCount();

	public abstract Object getChild(int position);

	public abstract long getChildId(int position);

	public abstract View getChildView(int position, View convertView, ViewGroup parent);

}
