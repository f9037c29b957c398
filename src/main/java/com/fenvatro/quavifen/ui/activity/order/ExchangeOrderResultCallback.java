/*
 * Handles the exchange submit response. On error it shows the server message and leaves the screen
 * open for another try. On success it returns RESULT_OK with an empty Intent, shows a confirmation
 * and finishes.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.app.Activity;
import android.content.Intent;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ExchangeOrderResultCallback implements ResponseCallback<Void> {

    final ExchangeOrderActivity activity;

    ExchangeOrderResultCallback(ExchangeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<Void> result) {
        if (result.isError()) {
            activity.showMessage(result.getMessage());
        } else {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.showMessage("\u63D0\u4EA4\u6210\u529F");
            activity.finish();
        }
    }
}
