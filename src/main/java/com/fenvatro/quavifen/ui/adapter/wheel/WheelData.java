/*
 * Declares a wheel data source: the item count and access to the current and selected item as
 * value, id and view.
 */
package com.fenvatro.quavifen.ui.adapter.wheel;

import android.view.View;

public interface WheelData {

	int getCount();

	Object getItem();

	long getItemId();

	View getItemView();

	int getSelectedPosition();

	Object getSelectedItem();

	long getSelectedItemId();

	View getSelectedItemView();
}
