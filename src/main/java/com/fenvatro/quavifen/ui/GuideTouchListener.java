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
        activity.resetHints();
        // Returns false so the touch still reaches the view's own handling after the hints are
        // reset.
        return false;
    }
}
