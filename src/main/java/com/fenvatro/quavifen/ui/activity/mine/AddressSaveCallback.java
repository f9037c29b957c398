package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class AddressSaveCallback implements ResponseCallback<Void> {

    final AddressEditActivity activity;

    AddressSaveCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<Void> response) {
        if (response.isFailed()) {
            activity.showMessage(response.getMessage());
        } else {
            activity.showMessageRes(2131427679);
            Intent data = new Intent();
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

}
