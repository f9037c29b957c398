/*
 * Handles the offline review submit response. An error shows the server message and leaves the
 * screen open. Success shows a confirmation, sets RESULT_OK without result data and finishes.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.app.Activity;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class VerifyOfflineResultCallback implements ResponseCallback<Void> {

    final VerifyOfflineOrderActivity activity;

    VerifyOfflineResultCallback(VerifyOfflineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<Void> result) {
        if (result.isError()) {
            activity.showMessage(result.getMessage());
        } else {
            activity.showMessage("\u63D0\u4EA4\u6210\u529F");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
