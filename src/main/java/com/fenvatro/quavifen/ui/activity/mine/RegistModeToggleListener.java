/*
 * Switches the registration screen between the mobile form and the email form on each click,
 * changing the title, the toggle label and which layout is shown.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.view.View;

final class RegistModeToggleListener implements View.OnClickListener {
	final RegistActivity activity;

	RegistModeToggleListener(RegistActivity registActivity) {
		this.activity = registActivity;
	}

	@Override
	public final void onClick(View v) {

		// Prints both layouts' visibility codes to standard output before switching.
		System.out.println(activity.mobileLayout.getVisibility() + "  -- " + activity.emailLayout.getVisibility());
		// regist with mobile/email
		if (activity.mobileLayout.getVisibility() == View.VISIBLE) {
			// mobile to email
			activity.titleBar.setTitle("邮箱注册");
			// The toggle label now offers the other mode.
			activity.modeToggleText.setText("使用手机注册");
			activity.mobileLayout.setVisibility(View.GONE);
			activity.emailLayout.setVisibility(View.VISIBLE);
		} else if (activity.emailLayout.getVisibility() == View.VISIBLE) {
			// email to mobile
			activity.titleBar.setTitle("用户注册");
			// If neither layout is VISIBLE, neither branch runs and the click changes nothing.
			activity.modeToggleText.setText("使用邮箱注册");
			activity.mobileLayout.setVisibility(View.VISIBLE);
			activity.emailLayout.setVisibility(View.GONE);
		}
	}
}
