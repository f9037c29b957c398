/*
 * Completes a wish submission: it closes the loading dialog, then on success shows the server's
 * message and returns RESULT_OK to the caller.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.fenvatro.quavifen.model.mine.WishBean;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class WishSubmitCallback implements ResponseCallback<ArrayList<WishBean>> {

    final WishActivity activity;

    WishSubmitCallback(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<WishBean>> response) {
        activity.loadingDialog.cancel();
        // A failure without an error stays silent, and the form remains open.
        if (response.isFailed()) {
            if (response.hasError()) {
                activity.showMessage(response.getMessage());
            }
        } else {
            ArrayList<WishBean> result = response.getData();
            // Shows the message from the first result element, so a successful response must hold
            // at least one element.
            activity.showMessage(result.get(0).getMsg());

            Intent data = new Intent();
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
