/*
 * When the city wheel moves, shows the chosen city's districts on the district wheel, taking them
 * from areaCache or loading them through UserApi.
 */
package com.fenvatro.quavifen.widget.purchase;

import com.fenvatro.quavifen.widget.OnIndexChangedListener;

final class CityChangeListener implements OnIndexChangedListener {

	final AddressPickerDialog dialog;

	CityChangeListener( AddressPickerDialog dialog ){
		this.dialog = dialog;
	}

	@Override
	public final void onIndexChanged( int index ){
		int id = this.dialog.cities.get( index ).getId();
		AddressPickerDialog.showAreas( dialog , id , this.dialog.districtWheel , 2 );
	}
}
