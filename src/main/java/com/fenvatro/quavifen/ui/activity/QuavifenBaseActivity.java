/*
 * Adds to the library's BaseActivity the top bar accessors and toast helpers that the app's
 * screens call. Each of them hands the work to getTopBar or ToastUtil.
 */
package com.fenvatro.quavifen.ui.activity;

import quavifen.lib.callback.ToastUtil;
import quavifen.lib.ui.activity.BaseActivity;
import quavifen.lib.ui.activity.TopBar;

/**
 * Base of the app's screens: the top bar and short messages.
 */
public abstract class QuavifenBaseActivity extends BaseActivity {

	/**
	 * Creates nothing: both createTopBar and getTitleBar return getTopBar.
	 */
	public TopBar createTopBar() {
		return getTopBar();
	}

	public TopBar getTitleBar() {
		return getTopBar();
	}

	public void showToast(String msg) {
		ToastUtil.showToast(this, msg);
	}

	public void showToast(int resId) {
		showToast(getString(resId));
	}

	/**
	 * showMessage shows the same toast as showToast; the int overloads look up the string resource
	 * first.
	 */
	public void showMessage(String msg) {
		ToastUtil.showToast(this, msg);
	}

	public void showMessage(int resId) {
		showMessage(getString(resId));
	}

	public void showMessageRes(int resId) {
		showMessage(getString(resId));
	}
}
