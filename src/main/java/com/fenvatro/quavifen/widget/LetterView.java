/*
 * Vertical index strip that draws 28 labels, two symbols and then A to Z, in equal-height rows and
 * reports the label under the finger. dispatchTouchEvent maps the touch y to a row, calls the
 * listener when the row changes and redraws. onDraw highlights the selected row and darkens the
 * strip while a touch is in progress.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class LetterView extends View {
	/**
	 * -1 when no row is highlighted; reset on release.
	 */
	private int selectedIndex = -1;
	private Paint paint = null;
	private OnLetterTouchListener listener;
	private boolean touching = false;

	/**
	 * Public and mutable; the row count and all index maths follow its length.
	 */
	public static String[] letters = { "⊕", "¤", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };

	private float textSize;

	public void setOnLetterTouchListener(OnLetterTouchListener listener) {
		this.listener = listener;
	}

	private void initTextSize() {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		// 10dp plus 0.5 for rounding, but kept as a float, e.g. 20.5 at density 2.0.
		textSize = 10 * dm.density + 0.5f;
	}

	public LetterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		this.initTextSize();
	}

	public LetterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		this.initTextSize();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int old_index = selectedIndex;
		// Row = y / height * 28, e.g. height 560 and y 100 give 5.0, so row 5 is "D"; positions
		// past the bottom give 28 or more and fail the range check below.
		int new_index = (int) (event.getY() / this.getHeight() * letters.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touching = true;
			// A listener is required: without one, even the selection is not updated. Staying in
			// the same row sends nothing.
			if (old_index != new_index && listener != null
					&& new_index >= 0 && new_index < letters.length) {
				selectedIndex = new_index;
				listener.onLetterTouched(letters[new_index]);
				invalidate();
			}
			break;
		}
		case MotionEvent.ACTION_MOVE:
			if (old_index != new_index && listener != null
					&& new_index >= 0 && new_index < letters.length) {
				selectedIndex = new_index;
				listener.onLetterTouched(letters[new_index]);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		// Release clears the highlight and the dark backdrop.
		case MotionEvent.ACTION_UP:
			touching = false;
			selectedIndex=-1;
			invalidate();
			break;
		}
		// Returns true without calling super, so listeners set on this view and onTouchEvent are
		// not reached through this path.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(touching)
		   canvas.drawColor(0x40000000);
		float height = this.getHeight();
		float width = this.getWidth();

		float singleHeight = height / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(Color.WHITE);
			paint.setTextSize(textSize);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			if (i == selectedIndex) {
				paint.setColor(0xff3399ff);
				paint.setFakeBoldText(true);
			}

			float xPos = (width - paint.measureText(letters[i])) / 2;
			// Baseline of row i: the row's bottom minus half the gap left beside the text size,
			// e.g. row height 40 and text 20.5 put row 0 at 40 - 9.75 = 30.25.
			float yPos = singleHeight * (i + 1)-(singleHeight-textSize)/2;

			// 绘制字符
			canvas.drawText(letters[i], xPos, yPos, paint);
			// reset clears the fake-bold flag, which the top of the loop does not set, so the
			// highlight does not carry into later rows.
			paint.reset();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
