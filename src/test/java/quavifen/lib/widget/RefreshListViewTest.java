/*
 * Drives a RefreshListView header from RESET through PULL_TO_REFRESH, RELEASE_TO_REFRESH and
 * REFRESHING back to RESET by feeding touch events to the list. After each step it checks the
 * header state, the tips text, the header's top padding and the listener count. A top padding of
 * -headerHeight keeps the header hidden; 0 shows it in full.
 */
package quavifen.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quavifen.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import quavifen.lib.ui.LoadingViews;

/**
 * The pull-to-refresh header of RefreshListView, pulled by touch events on the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RefreshListViewTest {

	/**
	 * Counts onRefresh calls; exactly one is expected, on release.
	 */
	private int refreshes;

	@Test
	public void headerGoesThroughItsStates() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RefreshListView list = new RefreshListView(activity);
		PullHeaderBase header = LoadingViews.createHeaderView();
		list.initRefreshHeader(header, new OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}
		});
		TextView tips = (TextView) header.headerView.findViewById(R.id.head_tipsTextView);
		assertEquals(RefreshState.RESET, header.state);
		assertEquals(-header.headerHeight, header.headerView.getPaddingTop());
		assertTrue(header.headerHeight > 0);

		// Reports item 0 as first visible before any touch, so the list is at its top when the
		// pull starts.
		list.onScroll(list, 0, 1, 1);
		touch(list, MotionEvent.ACTION_DOWN, 100);
		// A 10-pixel drag, from 100 to 110, is a short pull.
		touch(list, MotionEvent.ACTION_MOVE, 110);
		assertEquals(RefreshState.PULL_TO_REFRESH, header.state);
		assertEquals("下拉刷新", tips.getText().toString());

		// The drag grows to three header heights; with headerHeight 60 that is y 280, 180 pixels
		// below the start.
		touch(list, MotionEvent.ACTION_MOVE, 100 + 3 * header.headerHeight);
		assertEquals(RefreshState.RELEASE_TO_REFRESH, header.state);
		assertEquals("松开刷新", tips.getText().toString());

		// Releasing there starts the refresh: the listener fires once and the header is fully
		// shown.
		touch(list, MotionEvent.ACTION_UP, 100 + 3 * header.headerHeight);
		assertEquals(RefreshState.REFRESHING, header.state);
		assertEquals("正在刷新...", tips.getText().toString());
		assertEquals(1, refreshes);
		assertEquals(0, header.headerView.getPaddingTop());

		// refreshComplete hides the header again and returns it to RESET.
		list.refreshComplete();
		assertEquals(RefreshState.RESET, header.state);
		assertEquals(-header.headerHeight, header.headerView.getPaddingTop());
	}

	/** Hands the list a touch event at this height (the app's pull-to-refresh tests use it too). */
	public static void touch(RefreshListView list, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, x is fixed at 10 and meta state is 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
		list.onTouchEvent(event);
		event.recycle();
	}
}
