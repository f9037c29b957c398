/*
 * Completes the automatic login after registration by saving the user, binding the push alias to
 * that user and returning RESULT_OK to the caller.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.login.User;
import com.fenvatro.quavifen.util.AliasManager;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class RegistLoginCallback implements ResponseCallback<ArrayList<User>> {

        final RegistActivity activity;

        RegistLoginCallback(RegistActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResponse(ApiResponse<ArrayList<User>> response) {
            // A failure without an error stays silent, and the screen remains open.
            if (response.isFailed()) {
                if (response.hasError()) {
                    activity.showMessage(response.getMessage());
                }
            } else {
                // Takes the first user in the list, so a successful response must hold at least
                // one element.
                User user = response.getData().get(0);
                // The session is saved before the alias is set and the screen closes, so later
                // screens can read the logged-in user.
                SessionManager.getInstance().saveUser(user);

                // The application context is used for the alias because this activity is about to
                // finish.
                AliasManager.setAlias(activity.getApplicationContext(), user.getUid());

                Intent data = new Intent();
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }

    }
