package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Looper;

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
		Looper.prepare();// 调用looper.prepare()方法 这样就创建了一个与此线程相关的消息队列
		// This is a blocking call, so the task must run off the main thread. prepare has to come
		// first, and loop blocks until this looper is quit.
		String name = activity.userApi.updateNickname(SessionManager.getInstance().getUser().getUid(), newName);
		PersonalInfoActivity.handleNicknameResult(activity, activity.nicknameInput, name);
		Looper.loop();
	}
}
