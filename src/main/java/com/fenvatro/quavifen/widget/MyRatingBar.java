/*
 * Wraps a RatingBar, inflated from a layout resource, inside a LinearLayout, fixes its height to
 * 20 dp and starts it as a read-only indicator. The public methods forward to that inner bar;
 * enableHalfStep makes it editable in half-star steps.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.fenvatro.quavifen.R;

public class MyRatingBar extends LinearLayout {

	private RatingBar ratingBar;

	public MyRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		View rootView = LayoutInflater.from(context).inflate(R.layout.view_myratingbar, null);
		ratingBar = rootView.findViewById(R.id.my_ratingbar);
		// When the inflated layout has no such bar, nothing is added and ratingBar stays null for
		// the methods below.
		if (ratingBar != null) {
			LayoutParams rp = (LayoutParams) ratingBar.getLayoutParams();
			float density =  context.getResources().getDisplayMetrics().density;
			// Converts 20 dp to pixels, rounded to nearest: at density 1.5, 20 * 1.5 + 0.5 = 30.5,
			// which casts to 30.
			rp.height = (int) (20 * density + 0.5f);
			ratingBar.setLayoutParams(rp);
			ratingBar.setIsIndicator(true);
			addView(rootView);
		}
	}

	public final void setIndicator() {
		ratingBar.setIsIndicator(true);
	}

	public final void setRatingFloat(float f) {
		ratingBar.setRating(f);
	}

	public final void setRatingInt(int i) {
		ratingBar.setRating(i);
	}

	public final void setOnRatingChangeListener(RatingBar.OnRatingBarChangeListener ratingbarchangelistener) {
		ratingBar.setOnRatingBarChangeListener(ratingbarchangelistener);
	}

	public final void enableHalfStep() {
		ratingBar.setIsIndicator(false);
		ratingBar.setStepSize(0.5F);
	}
}
