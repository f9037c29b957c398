/*
 * Animates the owner's scrollY from startValue to endValue over 150 ms with deceleration,
 * reposting itself every 16 ms until it lands on endValue or stop removes it.
 */
package quavifen.lib.widget;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * 平滑滚动实体
 */
final class SmoothScrollRunnable implements Runnable {
    final PullToRefreshView owner;
    private final int endValue;
    private final int startValue;

    private boolean running;
    private long startTime;
    private int lastPosition;
    private final Interpolator interpolator;
    private final long duration;

    public SmoothScrollRunnable(final PullToRefreshView owner,
	    final int startValue, final int endValue) {
	this.owner = owner;
	this.running = true;
	this.startTime = -1;
	this.lastPosition = -1;
	this.startValue = startValue;
	this.endValue = endValue;
	duration = 150;
	interpolator = new DecelerateInterpolator();
    }

    public final void stop() {
	running = false;
	owner.removeCallbacks(this);
    }

    public final void run() {
	if (duration <= 0) {
	    owner.scrollTo(0, endValue);
	} else {
	    long normalizedTime;
	    // The first run only records the start time and scrolls nothing.
	    if (-1 == startTime) {
		startTime = System.currentTimeMillis();
	    } else {
		// Elapsed time in thousandths, clamped to 0..1000: at 75 ms it is 500, decelerated to
		// 0.75, so a scroll from -120 to 0 gives deltaY -90 and position -30.
		normalizedTime = (1000 * (System.currentTimeMillis() - startTime))
			/ duration;
		normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
		final int deltaY = Math
			.round((startValue - endValue) * interpolator
				.getInterpolation(normalizedTime / 1000f));
		lastPosition = startValue - deltaY;
		owner.scrollTo(0, lastPosition);
	    }
	    if (running && (endValue != lastPosition)) {
		owner.postDelayed(this, 16);
	    }
	}
    }
}
