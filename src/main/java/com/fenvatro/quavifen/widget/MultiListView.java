/*
 * Horizontal pair of equal-width lists created after inflation: a single-choice menu list on the
 * left and a multiple-choice list on the right. Each gets an adapter and a click listener built
 * with this view.
 */
package com.fenvatro.quavifen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenvatro.quavifen.ui.adapter.wheel.BaseWheelAdapter;

public class MultiListView extends LinearLayout {
	ListView leftList;
	ListView rightList;

	public MultiListView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	@SuppressLint("NewApi")
	public MultiListView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

	@Override
	protected void onFinishInflate() {
		this.setOrientation(HORIZONTAL);
		leftList = new ListView(this.getContext());
		rightList = new ListView(this.getContext());
		// Both lists share this params object; width 0 with weight 1 gives each one half of the
		// row.
		LayoutParams listParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		listParams.weight=1;
		leftList.setLayoutParams(listParams);
		leftList.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
		leftList.setAdapter(new MultiListMenuAdapter(this));
		leftList.setOnItemClickListener(new MultiListItemClickListener(this));
		rightList.setLayoutParams(listParams);
		rightList.setChoiceMode(android.widget.ListView.CHOICE_MODE_MULTIPLE);
		rightList.setOnItemClickListener(new MultiListCheckListener(this));
		rightList.setAdapter(new MultiListContentAdapter(this));
		this.addView(leftList);
		this.addView(rightList);
		// Because the lists are added here rather than in a constructor, they come after any
		// children declared in XML.
		super.onFinishInflate();
	}

	BaseWheelAdapter dataAdapter;
	protected int selectedPosition;
	
}
