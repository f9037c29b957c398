/*
 * When the province wheel moves, shows the chosen province's cities on the city wheel; showAreas
 * at level 1 then refreshes the districts as well.
 */
package com.fenvatro.quavifen.widget.purchase;

import com.fenvatro.quavifen.widget.OnIndexChangedListener;

final class ProvinceChangeListener implements OnIndexChangedListener {

	final AddressPickerDialog dialog;

	ProvinceChangeListener( AddressPickerDialog dialog ){
		this.dialog = dialog;
	}

	@Override
	public final void onIndexChanged( int index ){
		int id = this.dialog.provinces.get( index ).getId();
		AddressPickerDialog.showAreas( dialog , id , this.dialog.cityWheel , 1 );
	}

}
