/*
 * Handles the return-item response through the listener that sent it. An error shows the server
 * message and keeps the screen open. Success sets RESULT_OK with an empty Intent, finishes the
 * activity, and then shows a confirmation.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.app.Activity;
import android.content.Intent;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ReturnOrderResultCallback implements ResponseCallback<Void> {

    final com.fenvatro.quavifen.ui.activity.order.ReturnOrderClickListener outer;

    ReturnOrderResultCallback(ReturnOrderClickListener listener) {
        outer = listener;
    }

    @Override
    public final void onResponse(ApiResponse<Void> result) {
        if (result.isError()) {
            outer.activity.showMessage(result.getMessage());
        } else {
            Intent intent = new Intent();
            outer.activity.setResult(Activity.RESULT_OK, intent);
            outer.activity.finish();
            outer.activity.showMessage("\u63D0\u4EA4\u6210\u529F");
        }
    }
}
