/*
 * Each time the view tree it is registered on finishes a global layout pass, passes a fixed
 * download address and the about screen to AboutActivity.createQrImage.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.view.ViewTreeObserver;

final class ApkUpdateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AboutActivity activity;

	ApkUpdateLayoutListener(final AboutActivity aboutActivity) {
		this.activity = aboutActivity;
	}

	@Override
	public final void onGlobalLayout() {
		final String newVersionUrl = "http://install.shop.example/android/shop_android.apk";
		AboutActivity.createQrImage(activity, newVersionUrl);
	}

}
