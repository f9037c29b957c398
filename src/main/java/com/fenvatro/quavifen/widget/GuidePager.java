/*
 * Horizontal pager that lays its children side by side and moves between them by touch. Drags
 * scroll the content directly with scrollBy. On release, a fling faster than 600 px/s moves one
 * page; otherwise the pager snaps to the page nearest its scroll offset. Page changes go through
 * setCurrentPage, which starts a Scroller animation that computeScroll advances frame by frame and
 * reports the index to the page-change callback. The completion callback is called from drag
 * events.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class GuidePager extends ViewGroup {
	private final String logTag = "guide";
	private Context context;
	private Scroller scroller;
	private float lastMotionX;
	private int currentPage;
	private IndexCallback pageChangeListener;
	private VelocityTracker velocityTracker;
	private CompletionCallback scrollListener;

	public GuidePager(Context context) {
		super(context);
		lastMotionX = 0f;
		currentPage = 0;
		this.context = context;
		initScroller();
	}

	public GuidePager(Context context, AttributeSet attrs) {
		super(context, attrs);
		lastMotionX = 0f;
		currentPage = 0;
		this.context = context;
		initScroller();
	}

	public GuidePager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		lastMotionX = 0f;
		currentPage = 0;
		this.context = context;
		initScroller();
	}

	private void initScroller() {
		scroller = new Scroller(this.getContext());
	}

	/**
	 * Animates from the current offset to index * width, e.g. width 1080, scrollX 1500 and index 2
	 * give a delta of 660, then records the page and notifies the listener.
	 */
	private void setCurrentPage(int index) {
		Log.d(this.logTag, "setCurrentPage:" + index);
		// Negative indexes and the current page at its own offset are ignored. Indexes at or past
		// the child count are dropped silently below.
		if ((getScrollX() == (this.getWidth() * index) && index == this.currentPage)
				|| ( index< 0 ))
			return;
		if (index < this.getChildCount()) {
			Log.d("guide", "setCurrentPage:true");
			int delta = index * this.getWidth() - getScrollX();
			scroller.startScroll(getScrollX(), 0, delta, 0);
			this.currentPage = index;
			this.invalidate();
			if (this.pageChangeListener != null)
				this.pageChangeListener.onIndexChanged(index);
		}
	}

	public final void setOnScrollListener(final CompletionCallback scrollCallback) {
		this.scrollListener = scrollCallback;
	}

	public final void setOnPageChangeListener(final IndexCallback indexCallback) {
		this.pageChangeListener = indexCallback;
	}

	/**
	 * Runs while drawing; as long as the Scroller is still moving, each pass applies its position
	 * and asks for another frame, which carries the animation to its end.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed only when the bounds change; each visible child sits right of the
		// previous one at its measured width, and GONE children take no space.
		if (changed) {
			int childLeft = 0;
			final int childCount = this.getChildCount();

			for (int i = 0; i < childCount; i++) {
				final View childView = this.getChildAt(i);
				if (childView.getVisibility() != View.GONE) {
					final int childWidth = childView.getMeasuredWidth();
					childView.layout(childLeft, 0, childLeft + childWidth,
							childView.getMeasuredHeight());
					childLeft += childWidth;
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			// Each child gets the pager's own specs, so a page can be as wide as the pager.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Realigns the offset to the current page after every measure, so the page stays in view
		// when the width changes, and reports the page again.
		scrollTo(this.currentPage * width, 0);
		if (this.pageChangeListener != null)
			this.pageChangeListener.onIndexChanged(this.currentPage);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		final float x = event.getX();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			Log.d(this.logTag, "ACTION_DOWN");
			// A tracker is obtained only when none exists; it is released on UP or CANCEL.
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(event);
			}
			// A touch during an animation stops it where it is, so the drag continues from the
			// visible offset.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = x;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// Positive when the finger moves left, which scrolls toward later pages.
			int deltaX = (int) (lastMotionX - x);
			lastMotionX = x;
			float xSpeed = 0;
			if (velocityTracker != null) {
				velocityTracker.addMovement(event);
				xSpeed = velocityTracker.getXVelocity();
			}
			boolean banMove = false;
			// no further scrolling past the last page
			banMove = currentPage == getChildCount() - 1
					&& getScrollX() + deltaX >= this.getWidth()
							* (this.getChildCount() - 1);
			// E.g. on the last of 3 pages at width 1080, a drag that would bring scrollX to 2160
			// or more is refused, while dragging back is allowed.
			if (!banMove) {
				this.scrollBy(deltaX, 0);
			}
			// On pages before the last, every move calls the callback; on the last page, only
			// moves with the finger going right do.
			if (this.scrollListener != null) {
				if (currentPage != (getChildCount() - 1)) {
					scrollListener.onCompleted();
				} else {
					Log.d(this.logTag, "distanceX:" + deltaX + "__mLastMotionX:"
							+ lastMotionX);
					if (deltaX < 0) {
						scrollListener.onCompleted();
					}
				}
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			Log.d(this.logTag, "ACTION_UP");
			float xSpeed = 0f;
			if (velocityTracker != null) {
				velocityTracker.addMovement(event);
				// Units of 1000 give pixels per second; a positive value means the finger moved
				// right.
				velocityTracker.computeCurrentVelocity(1000);
				xSpeed = velocityTracker.getXVelocity();
			}

			Log.d(this.logTag, "xSpeed:" + xSpeed);
			Log.d(this.logTag, "old_mCurPage:" + this.currentPage);
			// A fast rightward fling goes back a page and a fast leftward one goes forward, each
			// only if such a page exists.
			if (xSpeed > 600 && this.currentPage > 0) {
				setCurrentPage(this.currentPage - 1);
				Log.d(this.logTag, "action:left");
			} else if (xSpeed < -600
					&& this.currentPage < (this.getChildCount() - 1)) {
				setCurrentPage(this.currentPage + 1);
				Log.d(this.logTag, "action:right");
			} else if (xSpeed < -600
					&& getScrollX() == this.getWidth()
							* (this.getChildCount() - 1)) {
				Log.d(this.logTag, "action:onFinish");
				if (this.scrollListener != null) {
				}
			} else {
				Log.d(this.logTag, "action:snapToDestination()");
				int width = this.getWidth();
				// Rounds the offset to the nearest page: at width 1080, scrollX 1700 gives (1700 +
				// 540) / 1080 = 2 and 1500 gives 1; the result is then clamped to the valid page
				// range.
				int activeIndex = (getScrollX() + width / 2) / width;
				if (activeIndex < 0)
					activeIndex = 0;
				else if (activeIndex >= this.getChildCount())
					activeIndex = this.getChildCount() - 1;
				setCurrentPage(activeIndex);
			}

			if (velocityTracker != null) {
				Log.d(this.logTag, "tracker.recycle()");
				// The tracker is only reset on ACTION_UP or ACTION_CANCEL. The next ACTION_DOWN
				// obtains a fresh one.
				velocityTracker.recycle();
				velocityTracker = null;
			}

			Log.d(this.logTag, "new_mCurPage:" + currentPage);
			break;
		}
		}
		// Consuming every event keeps the whole gesture coming to this view.
		return true;
	}
}
