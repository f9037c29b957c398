/*
 * Handles the registration result: on success it congratulates the user and logs in with the same
 * credentials; on failure it shows the response message.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class RegistResultCallback implements ResponseCallback<Void> {

        /**
         * The credentials are kept from the request so the login can follow without the user
         * entering them again.
         */
        private final String username;
        private final String password;

        final RegistActivity activity;

        RegistResultCallback(RegistActivity activity, String username, String password) {
            this.activity = activity;

            this.username = username;
            this.password = password;
        }

        @Override
        public final void onResponse(ApiResponse<Void> response) {
            if (response.isFailed()) {
                activity.showMessage(response.getMessage());
            } else {
                activity.showMessage("恭喜您，注册成功！");
                // Starts the login step, whose result is handled by the registration login
                // callback.
                RegistActivity.loginAfterRegist(activity, username, password);
            }
        }

    }
