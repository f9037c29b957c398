package com.fenvatro.quavifen.ui.adapter.wheel;

import android.view.View;

/**
 * Leaves every WheelData method to subclasses. selectedIndex is public and starts at 0.
 */
public abstract class BaseWheelAdapter implements WheelData {

	public int selectedIndex;

	public int selectedGroup;

	public abstract int getGroupCount();

	public abstract Object getGroup();

	public abstract long getGroupId();

	public abstract View getGroupView();

	public abstract int getChildCount();

	public abstract Object getChild();

	public abstract long getChildId();

	public abstract View getChildView();

}
