/*
 * Settings screen that routes taps on six text rows through one onClick switch keyed by view id.
 * The rows open city selection, about, feedback, an upgrade check, a cache wipe or logout. The
 * cache wipe runs on the calling thread through a recursive file walk over the app's internal and,
 * when mounted, external cache folders. Logout clears the session, restarts MainActivity on top of
 * the task and closes this screen.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.service.UpgradeService;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.activity.location.SelectCityActivity;

import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.ui.activity.TopBar;

import java.io.File;

/**
 * 设置页面
 */
public class MoreActivity extends QuavifenBaseActivity implements View.OnClickListener {
	private TopBar titleBar;
	
	private TextView cityView;
	private TextView aboutView;
	private TextView feedbackView;
	private TextView upgradeView;
	private TextView clearCacheView;
	private TextView logoutView;

	/**
	 * Recursively deletes the files under directory, descending into subfolders; the folders
	 * themselves are kept. A null, missing or non-directory argument returns at once, which covers
	 * a null external cache dir.
	 */
	private static void clearDirectory(File directory) {
		if (directory == null || !directory.exists() || !directory.isDirectory()) {
			return;
		}
		File[] files = directory.listFiles();
		for (File file : files) {
			if (file.isDirectory()) {
				clearDirectory(file);
			} else {
				file.delete();
			}
		}
	}

	/**
	 * Runs synchronously, so the toast appears only after every delete has finished. The files dir
	 * is emptied as well as the cache dirs.
	 */
	private void clearCache() {
		ImageLoaderHelper.clearDiskCache();
		clearDirectory(this.getCacheDir());
		clearDirectory(this.getFilesDir());
		// The external cache is touched only when storage reports MEDIA_MOUNTED.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			clearDirectory(this.getExternalCacheDir());
		}
		showToast("已清除");
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.more_my_city:
			Intent intent = new Intent(this, SelectCityActivity.class);
			// The current city id and name are passed only when the session has a city; otherwise
			// SelectCityActivity starts with no preselection extras.
			if (SessionManager.getInstance().hasCity()) {
				int cityid = SessionManager.getInstance().getCity().getCityid();
				String cityName = SessionManager.getInstance().getCity().getCityName();
				intent.putExtra("param_select_city_id", cityid);
				intent.putExtra("param_select_city_name", cityName);
			}
			startActivity(intent);
			break;

		case R.id.more_about_quavifen:
			startActivity(new Intent(this, AboutActivity.class));
			break;

		case R.id.more_feedback:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;

		case R.id.more_clear_cache:
			clearCache();
			break;

		case R.id.more_upgrade:
			UpgradeService.startUpgradeCheck(this);
			break;

		// FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and drops the activities
		// above it. The extra action_main_restart (8888) travels with that intent, and finish
		// removes this screen as well.
		case R.id.more_logout:
			SessionManager.getInstance().logout();
			Intent i = new Intent(this, MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("action_main_restart", 8888);
			startActivity(i);
			finish();
			showToast("已退出");
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		
		feedbackView = this.findViewById(R.id.more_feedback);
		feedbackView.setOnClickListener(this);
		
		cityView = this.findViewById(R.id.more_my_city);
		cityView.setOnClickListener(this);
		
		aboutView = this.findViewById(R.id.more_about_quavifen);
		aboutView.setOnClickListener(this);
		
		upgradeView = this.findViewById(R.id.more_upgrade);
		upgradeView.setOnClickListener(this);
		
		clearCacheView = this.findViewById(R.id.more_clear_cache);
		clearCacheView.setOnClickListener(this);
		
		logoutView = this.findViewById(R.id.more_logout);
		logoutView.setOnClickListener(this);
		
		if (titleBar == null) {
			titleBar = getTopBar();
		}
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("更多");
	}

}
