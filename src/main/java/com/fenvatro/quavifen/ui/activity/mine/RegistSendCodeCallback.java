/*
 * Handles the registration send-code result by keeping the returned code on the screen and
 * starting the resend countdown.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.Regist;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class RegistSendCodeCallback implements ResponseCallback<ArrayList<Regist>> {

    final RegistActivity activity;

    RegistSendCodeCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<Regist>> response) {
        if (response.isFailed()) {
            if (response.hasError()) {
                activity.showMessage(response.getMessage());
            }
        } else {
            // The first element's code is stored in sentCode.
            activity.sentCode = response.getData().get(0).getCode();
            activity.showMessage("已发送验证码");
            // Started only on success, so after a failed send the button stays clickable.
            activity.codeTimer.start();
        }
    }

}
