package com.fenvatro.quavifen.ui.adapter.wheel;

/**
 * Leaves every WheelData method to subclasses. selectedIndex is public and starts at 0.
 */
public abstract class BaseWheelAdapter implements WheelData {

	public int selectedIndex;

}
