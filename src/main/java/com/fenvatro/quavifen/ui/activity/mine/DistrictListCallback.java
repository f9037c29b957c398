/*
 * Stores the fetched district list in the edit screen's static countries field, or shows the error
 * message.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.AreaBean;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class DistrictListCallback implements ResponseCallback<ArrayList<AreaBean>> {

    final AddressEditActivity activity;

    DistrictListCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<AreaBean>> response) {
        // Only hasError is tested, so any response without an error stores whatever getData
        // returns in the list that all instances share.
        if (response.hasError()) {
            activity.showMessage(response.getMessage());
        } else {
            AddressEditActivity.countries = response.getData();
        }
    }
}
