/*
 * Runs when posted by the entry screen, picks the next screen and then closes the entry screen. It
 * reads a private boolean flag that defaults to true, and commits it as false before branching. It
 * then opens the guide on the first launch, the main screen when the session has a city, and the
 * city picker otherwise.
 */
package com.fenvatro.quavifen.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;

import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.ui.activity.location.SelectCityActivity;

final class EntryLaunchTask implements Runnable {
	final EntryActivity activity;
	
	EntryLaunchTask(EntryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		Intent intent;
		activity.preferences = activity.getSharedPreferences("first_in", Context.MODE_PRIVATE);
		boolean isFirstIn = activity.preferences.getBoolean("first_in", true);
		Editor editor = activity.preferences.edit();
		// The flag is written synchronously before any screen opens, so every later launch skips
		// the guide.
		editor.putBoolean("first_in", false).commit();
		if (isFirstIn)
			intent = new Intent(activity, GuideActivity.class);
		else if (SessionManager.getInstance().hasCity())
			intent = new Intent(activity, MainActivity.class);
		else {
			// 跳转至选择城市界面
			intent = new Intent(activity, SelectCityActivity.class);
			intent.putExtra("int_from_guide", true);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
