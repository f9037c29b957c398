/*
 * Fills the delivery-type list when the request from SelectSendTypeActivity answers; an error
 * shows the message and leaves the initial empty list in place.
 */
package com.fenvatro.quavifen.ui.activity.shopcar;

import com.fenvatro.quavifen.model.shopcar.SendTypeBean;
import com.fenvatro.quavifen.ui.cart.adapter.SendTypeAdapter;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class SendTypeLoadCallback implements ResponseCallback<ArrayList<SendTypeBean>> {

	final SelectSendTypeActivity activity;

	SendTypeLoadCallback(SelectSendTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<SendTypeBean>> response) {
		if (response.isError()) {
			activity.showMessage(response.getMessage());
		} else {
			activity.sendTypes = response.getData();
			// A new adapter over the list just stored keeps adapter positions equal to sendTypes
			// indexes for the click listener.
			activity.listView.setAdapter(new SendTypeAdapter(activity, activity.sendTypes));
		}
	}
}
