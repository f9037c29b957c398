/*
 * Handles the refund response, reaching the activity through the click listener that sent the
 * request. The loading dialog is cancelled first on every reply. After that, an error shows the
 * server message and keeps the form open, while success confirms, sets RESULT_OK and finishes.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.app.Activity;
import android.content.Intent;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class RefundOrderResultCallback implements ResponseCallback<Void> {

    final com.fenvatro.quavifen.ui.activity.order.RefundOrderClickListener outer;

    RefundOrderResultCallback(RefundOrderClickListener listener) {
        outer = listener;
    }

    @Override
    public final void onResponse(ApiResponse<Void> result) {
        outer.activity.loadingDialog.cancel();
        if (result.isError()) {
            outer.activity.showMessage(result.getMessage());
        } else {
            outer.activity.showMessage("\u7533\u8BF7\u6210\u529F");
            Intent intent = new Intent();
            outer.activity.setResult(Activity.RESULT_OK, intent);
            outer.activity.finish();
        }
    }
}
