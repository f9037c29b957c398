/*
 * Fills the personal info screen from the server's user list, using only its first entry. It
 * cancels the loading dialog in both cases, and a failed load closes the screen after showing the
 * message.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.login.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

import java.util.ArrayList;

final class PersonalInfoLoadCallback implements ResponseCallback<ArrayList<UserInfo>> {
	final PersonalInfoActivity activity;

	PersonalInfoLoadCallback(PersonalInfoActivity personalInfoActivity) {
		this.activity = personalInfoActivity;
	}

	@Override
	public final void onResponse(ApiResponse<ArrayList<UserInfo>> response) {
		activity.loadingDialog.cancel();
		if (response.isError()) {
			activity.showToast(response.getMessage());
			// On an error the screen is finished rather than left with empty fields.
			activity.finish();
		} else {
			activity.userInfos = response.getData();

			// The data must hold at least one user; index 0 is read for the avatar, name, rating,
			// funds and integral.
			ImageLoader.getInstance().displayImage(activity.userInfos.get(0).getIcon(), activity.avatarView);
			activity.realNameView.setText(activity.userInfos.get(0).getRealName());
			activity.ratingView.setText(activity.userInfos.get(0).getMembershipRating());
			activity.fundsView.setText(activity.userInfos.get(0).getFunds());
			activity.integralView.setText(activity.userInfos.get(0).getIntegral());
		}
	}
}
