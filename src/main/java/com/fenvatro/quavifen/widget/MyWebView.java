/*
 * WebView that decides, gesture by gesture, whether its parent may intercept touches, so it can
 * sit inside a scrolling parent. On down it claims the gesture. On move it hands the gesture to
 * the parent when its content is at the top or bottom edge, unless the finger is moving back into
 * the content. The intercepting flag carries the decision between events, and
 * onInterceptTouchEvent also returns it.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MyWebView extends WebView {
	private boolean intercepting = true;
	PointF lastPoint = new PointF();
	PointF downPoint = new PointF();

	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isAtBottom() {
		// Content height in screen pixels is getContentHeight times the scale; the view counts as
		// at the bottom when less than one pixel of content lies below the visible area.
		return getContentHeight() * getScale() - (getHeight() + getScrollY()) < 1.0f;
	}

	private boolean isAtTop() {
		return getScrollY() == 0;
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		return intercepting;
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			intercepting = true;
			downPoint.x = event.getX();
			downPoint.y = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;

		case MotionEvent.ACTION_MOVE:
			// Y of the last pointer; a positive downPoint.y - f means the finger has moved up
			// since the down event.
			float f = event.getY(event.getPointerCount() - 1);
			if (isAtBottom()) {
				intercepting = false;
			}
			// At the bottom, a downward drag scrolls back into the content, so the WebView keeps
			// the gesture; at the top the same holds for an upward drag.
			if (isAtBottom() && downPoint.y - f < 0.0F) {
				intercepting = true;
			}
			if (isAtTop()) {
				intercepting = false;
			}
			if (isAtTop() && downPoint.y - f > 0.0F) {
				intercepting = true;
			}
			// True keeps the parent from intercepting; false lets it take over the rest of the
			// gesture.
			getParent().requestDisallowInterceptTouchEvent(intercepting);
			break;

		case MotionEvent.ACTION_UP:
			intercepting = false;
			break;

		default:
			break;
		}
		return super.onTouchEvent(event);
	}
}
