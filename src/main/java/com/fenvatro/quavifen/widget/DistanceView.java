/*
 * Row of five checkboxes joined by 2dp split lines that works as a drag-to-select level control: a
 * touch at x checks every box whose left edge is at or before x. Half-weight spacers at both ends
 * and weight-1 lines between boxes spread the boxes evenly.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.fenvatro.quavifen.R;

import quavifen.lib.callback.DisplayUtil;

/**
 * 自定义的等级控件
 */
public class DistanceView extends LinearLayout {
	private CheckBox[] checkBoxes;

	/**
	 * -1 means nothing is selected; it is also the start value, so every box begins unchecked.
	 */
	private int selectedIndex = -1;

	public DistanceView(Context context, AttributeSet attrs) {
		super(context, attrs);

		buildViews();
	}

	private void buildViews() {
		this.setOrientation(HORIZONTAL);

		this.checkBoxes = new CheckBox[5];
		int lineHeight = DisplayUtil.dpToPx(this.getContext(), 2f);
		LayoutParams splitParams = new LayoutParams(0, lineHeight);
		splitParams.gravity = Gravity.CENTER_VERTICAL;
		splitParams.weight = 1f;
		LayoutParams splitHalfParams = new LayoutParams(0, lineHeight);
		splitHalfParams.weight = 0.5f;
		// The children end up as spacer, box, line, box, line, box, line, box, line, box, spacer:
		// eleven views.
		for (int i = 0; i < 5; i++) {
			if (i == 0) {
				this.addView(new View(this.getContext()), splitHalfParams);
			}
			checkBoxes[i] = (CheckBox) LayoutInflater.from(this.getContext())
					.inflate(R.layout.simple_check_box_2, null);
			checkBoxes[i].setChecked(i <= this.selectedIndex);
			this.addView(checkBoxes[i]);

			if (i == 4) {
				this.addView(new View(this.getContext()), splitHalfParams);
			}else{
				View splitLine = new View(this.getContext());
				splitLine.setBackgroundResource(R.drawable.split_line);
				this.addView(splitLine, splitParams);
			}
		}
	}

	private void updateSelection(float x) {
		this.selectedIndex = -1;
		for (int i = 0; i < checkBoxes.length; i++) {
			// getLeft is relative to this layout, the same space as event.getX(); e.g. x between
			// the left edges of boxes 2 and 3 checks boxes 0 to 2 and sets index 2, while x left
			// of box 0 clears them all.
			boolean selected = x >= checkBoxes[i].getLeft();
			if (selected)
				this.selectedIndex = i;
			checkBoxes[i].setChecked(selected);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.updateSelection(event.getX());
			break;
		case MotionEvent.ACTION_UP:
			this.updateSelection(event.getX());
			break;
		case MotionEvent.ACTION_MOVE:
			this.updateSelection(event.getX());
			break;
		}
		// Returning true for every action keeps the gesture's MOVE and UP events coming to this
		// view.
		return true;
	}

}
