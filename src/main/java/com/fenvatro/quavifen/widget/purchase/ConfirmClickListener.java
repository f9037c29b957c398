/*
 * Reads each wheel's current index, looks the areas up in the dialog's lists, passes them to the
 * selection listener and closes the picker.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.view.View;

import com.fenvatro.quavifen.model.mine.AreaBean;

final class ConfirmClickListener implements View.OnClickListener {

	final AddressPickerDialog dialog;

	ConfirmClickListener(AddressPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		int provinceIndex = dialog.provinceWheel.getCurrentItem();
		AreaBean province = dialog.provinces.get(provinceIndex);
		int cityIndex = dialog.cityWheel.getCurrentItem();
		AreaBean city = dialog.cities.get(cityIndex);
		int districtIndex = dialog.districtWheel.getCurrentItem();
		// An empty district list gives null rather than being indexed, because get(0) on an empty
		// list would throw.
		AreaBean district = dialog.districts.size() > 0 ? dialog.districts.get(districtIndex) : null;
		dialog.listener.onAddressSelected(province, city, district);
		dialog.cancel();
	}
}
