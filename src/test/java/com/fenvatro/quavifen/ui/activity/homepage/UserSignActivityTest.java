/*
 * Drives the daily sign-in screen from the main screen: the seeded buyer signs in, the test waits
 * for the points total to load, taps the sign button, and checks that the total rises by one, the
 * button locks, and today's calendar cell turns white. It then opens the points explanation and
 * checks that its WebView loaded the bundled HTML asset. findWebView walks the view tree so the
 * WebView's shadow can report the last loaded URL.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UserSignActivityTest extends HomeTestSupport {

	/** The buyer signs in for today's point, then reads how points work. */
	@Test
	public void signingInMarksTodayAndAddsAPoint() {
		signIn(BUYER_UID, BUYER, "0");
		MainActivity main = openMain();
		click(main, R.id.sign_icon);
		UserSignActivity sign = next(main, UserSignActivity.class);
		TextView score = (TextView) sign.findViewById(R.id.userScore);
		TextView button = (TextView) sign.findViewById(R.id.signBtn);
		// The total arrives asynchronously, so the test polls with waitFor; 20 is the buyer's
		// total before signing in.
		waitFor(() -> "20".equals(score.getText().toString()));
		assertTrue(button.isClickable());

		click(sign, R.id.signBtn);
		waitFor(() -> "21".equals(score.getText().toString()));
		assertFalse(button.isClickable());
		assertEquals(sign.getString(R.string.sign_already), button.getText().toString());
		Calendar today = Calendar.getInstance();
		Calendar first = (Calendar) today.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// The index assumes one leading blank cell per weekday before the 1st, counted from
		// Sunday, which Calendar numbers as 1. If the 1st is a Wednesday (4) and today is the
		// 10th, the cell is 3 + 9 = 12.
		int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1;
		GridView grid = (GridView) sign.findViewById(R.id.signGrid);
		// getView is called with a null convertView, so it builds a fresh cell and does not depend
		// on the grid having been laid out.
		TextView day = (TextView) sign.signAdapter.getView(cell, null, grid).findViewById(R.id.text_calendar_day);
		assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), day.getText().toString());
		assertEquals(Color.WHITE, day.getCurrentTextColor());

		click(sign, R.id.signExplain);
		IntegralExplainActivity explain = next(sign, IntegralExplainActivity.class);
		assertEquals("file:///android_asset/integration_explain.html", shadowOf(findWebView(explain.getWindow().getDecorView())).getLastLoadedUrl());
	}

	/**
	 * Searches depth-first and returns the first WebView found, or null when the tree has none.
	 */
	private static WebView findWebView(android.view.View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				WebView found = findWebView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
