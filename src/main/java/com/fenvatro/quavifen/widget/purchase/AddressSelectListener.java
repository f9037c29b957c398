/*
 * Receives the confirmed areas; district is null when the shown district list is empty.
 */
package com.fenvatro.quavifen.widget.purchase;

import com.fenvatro.quavifen.model.mine.AreaBean;

public interface AddressSelectListener {
	public void onAddressSelected(AreaBean province, AreaBean city, AreaBean district);
}
