/*
 * After a successful sign-in, marks the button as signed, marks today on the calendar and shows
 * the score plus one. The last two steps are skipped if the sign data has not loaded.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class SignInCallback implements ResponseCallback<Void> {
    final UserSignActivity activity;

    SignInCallback(UserSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<Void> response) {
        if (response.hasError()) {
            return;
        }
        activity.updateSignState(true);
        if (activity.signAdapter != null) {
            activity.signAdapter.markToday();
        }
        if (activity.signData != null) {
            // A loaded score of 25 shows as 26, while signData itself still holds 25.
            activity.scoreText.setText(String.valueOf(1 + activity.signData.getScore()));
        }
    }
}
