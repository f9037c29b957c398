/*
 * Handles the password-reset submit result: on failure it shows the response message and stays
 * open; on success it confirms, returns RESULT_OK without data and finishes.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class ResetPasswordResultCallback implements ResponseCallback<Void> {

        final ResetPasswordActivity activity;

        ResetPasswordResultCallback(ResetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResponse(ApiResponse<Void> response) {
            if (response.isFailed()) {
                activity.showMessage(response.getMessage());
            } else {
                activity.showMessage("提交成功");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }

    }
