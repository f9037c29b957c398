/*
 * Runnable that sends the new name for the current session user through the activity's user API,
 * handing the same name to the callback so that the local copy can be updated once the server
 * accepts it.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.SessionManager;

final class NicknameUpdateTask implements Runnable {
	final PersonalInfoActivity activity;

	NicknameUpdateTask(PersonalInfoActivity personalInfoActivity, String newName) {
		this.activity = personalInfoActivity;

		this.newName = newName;
	}

	private final String newName;

	@Override
	public final void run() {
		// NicknameUpdateCallback gets the server's answer on the main thread.
		activity.userApi.setUserInfo(SessionManager.getInstance().getUser().getUid(), newName, new NicknameUpdateCallback(activity, newName));
	}
}
