/*
 * Vertical index strip for the letters A to Z and #. The view's height is split into equal slots,
 * one per letter, and the Y of a touch picks the slot. While the finger is down, each change of
 * slot notifies the letter listener, shows the letter in the optional overlay and redraws with
 * that letter highlighted. Release or cancel clears the selection and hides the overlay. Touch
 * handling and onDraw share selectedIndex, which decides which letter is highlighted.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.R;

public class SideBar extends View {

	// Letters to display
	public static String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
		"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
		"Z", "#" };
	// Currently chosen index
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	private TextView overlay;
	private TextCallback letterListener;
	
	public SideBar(Context context) {
		super(context);
	}
	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Set a display text view to indicate currently selected index.
	 * @param overlay
	 */
	public final void setOverlay(TextView overlay) {
		this.overlay = overlay;
	}

	/**
	 * Set a callback listener to react when choosing different text.
	 * @param letterListener
	 */
	public final void setLetterListener(
			TextCallback letterListener) {
		this.letterListener = letterListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float f = event.getY();
		int previousIndex = selectedIndex;
		TextCallback listener = letterListener;
		// Maps Y to a slot: with 27 letters and a height of 540, y = 110 gives (int)(110 / 540 *
		// 27) = 5, the letter F. Slots outside 0 to 26 are skipped by the bounds check below.
		int c = (int) (f / getHeight() * letters.length);
		// On release or cancel the selection is cleared and the overlay is hidden.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			setBackgroundResource(R.color.sidebar_bg);
			selectedIndex = -1;
			invalidate();
			if (overlay != null) {
				overlay.setVisibility(View.INVISIBLE);
			}
		} else {
			setBackgroundResource(R.drawable.sidebar_pressed_bg);
			// Only a change of slot fires the listener and the redraw, so sliding within one
			// letter does not repeat the callback.
			if (previousIndex != c && c >= 0 && c < letters.length) {
				if (listener != null) {
					listener.onTextSelected(letters[c]);
				}
				if (overlay != null) {
					overlay.setText(letters[c]);
					overlay.setVisibility(View.VISIBLE);
				}
				selectedIndex = c;
				invalidate();
			}
		}
		// Every event is consumed, so the rest of the gesture keeps coming to this view.
		return true;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Integer slot height; each letter's baseline sits at the bottom of its slot, (i + 1) *
		// l2, and the letter is centred horizontally.
		int l2 = height / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(getResources().getColor(R.color.sidebar_letter));
			paint.setTypeface(Typeface.DEFAULT);
			paint.setAntiAlias(true);
			// Font size scales with screen width: 22 px on a 480 px-wide screen, 33 px on a 720 px
			// one.
			int fontSize = (int) (getResources().getDisplayMetrics().widthPixels / 480f * 22);
			paint.setTextSize(fontSize);
			if (i == selectedIndex) {
				paint.setColor(getResources().getColor(R.color.sidebar_letter_selected));
				paint.setFakeBoldText(true);
			}
			float x = width / 2 - paint.measureText(letters[i]) / 2;
			float y = l2 * i + l2;
			canvas.drawText(letters[i], x, y, paint);
			// Clears the selected colour and fake bold after each letter so they do not carry over
			// to the next one.
			paint.reset();
		}
	}
	
}
