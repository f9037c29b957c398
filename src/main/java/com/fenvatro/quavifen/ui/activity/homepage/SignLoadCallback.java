/*
 * Applies the user's sign-in record to UserSignActivity: the score text, the sign button state and
 * the calendar grid. It stores the record and the adapter on the activity, where SignInCallback
 * later reads them.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import com.fenvatro.quavifen.model.homepage.SignData;
import com.fenvatro.quavifen.ui.adapter.CalendarAdapter;
import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class SignLoadCallback implements ResponseCallback<SignData> {
    final UserSignActivity activity;
    SignLoadCallback(UserSignActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiResponse<SignData> response) {
        // Dismissed first so the loading dialog also closes when the request fails.
        activity.loadingDialog.dismiss();
        if (response.hasError()) {
            return;
        }
        SignData data = response.getData();
        activity.signData = data;
        activity.scoreText.setText(new StringBuilder(String.valueOf(data.getScore())).toString());
        activity.updateSignState(data.isSignIn());
        activity.signAdapter = new CalendarAdapter(activity, data.getSignList());
        activity.signGrid.setAdapter(activity.signAdapter);
    }
}
