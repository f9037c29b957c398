package com.fenvatro.quavifen.ui;

import android.view.MotionEvent;
import android.view.View;

final class GuideTouchListener implements View.OnTouchListener {
	final GuideActivity activity;
	
    GuideTouchListener(GuideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public final boolean onTouch(View v, MotionEvent event) {
        GuideActivity.startExitAnimation(activity);
        // Returns false so the touch still reaches the view's own handling after the exit
        // animation starts.
        return false;
    }
}
