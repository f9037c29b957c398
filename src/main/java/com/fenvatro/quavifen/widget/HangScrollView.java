/*
 * ScrollView that reports its vertical offset to a listener on each touch event, before ScrollView
 * handles the event. On release it also sends a message, 20 ms later, to a handler built with this
 * view.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class HangScrollView extends ScrollView {

	ScrollListener scrollListener;
	Handler handler = new ScrollHandler(this);
	/**
	 * Offset recorded at the latest touch event while a listener is set; package-visible.
	 */
	int lastScrollY;

	public HangScrollView(Context context) {
		super(context, null);
	}

	public HangScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public HangScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setOnScrollViewListener(ScrollListener listener) {
		this.scrollListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (this.scrollListener != null) {
			this.lastScrollY = this.getScrollY();
			this.scrollListener.onScrollChanged(this.lastScrollY);
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			this.handler.sendMessageDelayed(this.handler.obtainMessage(), 20);
			break;
		}

		return super.onTouchEvent(ev);
	}

}
