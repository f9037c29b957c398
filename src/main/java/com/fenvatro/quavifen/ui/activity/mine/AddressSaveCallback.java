/*
 * Completes an address save request: on failure it shows the response message and keeps the form
 * open; on success it confirms, returns RESULT_OK to the caller and finishes.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.fenvatro.quavifen.R;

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
            activity.showMessageRes(R.string.submit_success);
            Intent data = new Intent();
            // The intent carries no extras; the caller gets only the OK result code.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

}
