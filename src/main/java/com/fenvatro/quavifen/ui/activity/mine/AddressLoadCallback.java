package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.AddressBean;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

/**
 * Fills the address list from the server; failures only show a toast when the server sent a
 * message.
 */
final class AddressLoadCallback implements ResponseCallback<ArrayList<AddressBean>> {

	private final AddressManageActivity activity;

	AddressLoadCallback(AddressManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<AddressBean>> response) {
		activity.loadingDialog.cancel();
		if (response.isFailed()) {
			if (response.hasMessage()) {
				activity.showToast(response.getMessage());
			}
		} else {
			// A null or empty result replaces addresses with an empty list, and the adapter is
			// cleared to match.
			activity.addresses = response.getData();
			if (activity.addresses == null) {
				activity.addresses = new ArrayList<>();
			}
			activity.addressAdapter.setData(activity.addresses);
		}
	}
}
