/*
 * Animation callback for the guide screen. When the animation ends, it hides the enter button and
 * the swipe image, then plays the swipe hint and then the page transition. Start and repeat do
 * nothing.
 */
package com.fenvatro.quavifen.ui;

import android.view.View;
import android.view.animation.Animation;

final class GuideAnimationListener implements Animation.AnimationListener {
	final GuideActivity activity;
	
	GuideAnimationListener(GuideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public final void onAnimationEnd(Animation animation) {
        activity.enterButton.setVisibility(View.GONE);
        activity.swipeImage.setVisibility(View.GONE);
        activity.playSwipeHint();
        activity.playPageTransition();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
