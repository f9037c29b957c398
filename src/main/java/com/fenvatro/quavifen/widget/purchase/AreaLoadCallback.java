/*
 * Handles the area list reply for one showAreas miss. It carries the parent id, target wheel and
 * level so the reply is cached and shown where it was requested.
 */
package com.fenvatro.quavifen.widget.purchase;

import java.util.ArrayList;

import com.fenvatro.quavifen.model.mine.AreaBean;
import com.fenvatro.quavifen.widget.WheelView;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class AreaLoadCallback implements ResponseCallback<ArrayList<AreaBean>> {

	final AddressPickerDialog dialog;

	private final int parentId;
	private final WheelView wheel;
	private final int level;

	AreaLoadCallback( AddressPickerDialog dialog , int parentId , WheelView wheel , int level ){
		this.dialog = dialog;
		this.parentId = parentId;
		this.wheel = wheel;
		this.level = level;

	}

	@Override
	public final void onResponse( ApiResponse<ArrayList<AreaBean>> response ){
		// On error nothing is cached or shown, so the wheel keeps its previous list.
		if( response.hasError() )
			return;
		ArrayList<AreaBean> areas = response.getData();
		// Caching first matters: showAreas then hits the cache instead of requesting again.
		dialog.areaCache.put( parentId , areas );

		AddressPickerDialog.showAreas( dialog , parentId , wheel , level );
		switch( this.level ){
		case 1: {
			int id2 = dialog.cities.get( 0 ).getId();
			AddressPickerDialog.showAreas( dialog , id2 , dialog.districtWheel , 2 );
			break;
		}
		}

	}
}
