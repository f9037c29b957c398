/*
 * Vertical LinearLayout that works as a radio group whose buttons may sit directly in it or one
 * level down inside a nested LinearLayout. Buttons get a touch listener as they are added, and
 * uncheckOthers clears every button at those two depths except the chosen one, which keeps
 * exclusivity across nested rows. The group holds the checked id, a flag raised while it checks a
 * button itself, and an IndexListener for callers. Hierarchy changes go to an internal forwarder,
 * and an outside hierarchy listener is stored as that forwarder's delegate rather than replacing
 * it.
 */
package com.fenvatro.quavifen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class MyRadioGroup extends LinearLayout {

	/**
	 * Id of the checked button, with -1 meaning none; onFinishInflate acts on it only when it is
	 * not -1.
	 */
	int checkedId;
	CompoundButton.OnCheckedChangeListener checkedChangeListener;
	/**
	 * Raised only around the check that onFinishInflate makes itself, so a reader of the flag can
	 * tell that check apart from one made by the user.
	 */
	boolean suppressCheck;
	private RadioGroupChangeForwarder hierarchyChangeDispatcher;
	IndexListener checkListener;

	public MyRadioGroup(Context context) {
		super(context);
		checkedId = -1;
		suppressCheck = false;
		setOrientation(LinearLayout.VERTICAL);
		initListeners();
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		checkedId = -1;
		suppressCheck = false;
		setOrientation(LinearLayout.VERTICAL);
		initListeners();
	}

	private void initListeners() {
		checkedChangeListener = new CheckChangeListener(this, (byte) 0);
		hierarchyChangeDispatcher = new RadioGroupChangeForwarder(this, (byte) 0);
		// Installed through super because this class's own setOnHierarchyChangeListener only
		// replaces the forwarder's delegate.
		super.setOnHierarchyChangeListener(hierarchyChangeDispatcher);
	}

	final void setCheckedById(int i, boolean flag) {
		View view = findViewById(i);
		// An id that resolves to no view, or to a view that is not a RadioButton, is ignored.
		if (view != null && (view instanceof RadioButton)) {
			((RadioButton) view).setChecked(flag);
		}
	}

	static void uncheck(MyRadioGroup group, int id) {
		group.setCheckedById(id, false);
	}

	// Unchecks every radio button of the group, direct or nested in a LinearLayout, except the given one
	static void uncheckOthers(MyRadioGroup group, RadioButton checked) {
		// Looks only one level into LinearLayout children, so buttons nested deeper keep their
		// state.
		int count = group.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = group.getChildAt(i);
			if (child instanceof RadioButton) {
				if (child != checked) {
					((RadioButton) child).setChecked(false);
				}
			} else if (child instanceof LinearLayout) {
				int innerCount = ((LinearLayout) child).getChildCount();
				for (int j = 0; j < innerCount; j++) {
					View innerChild = ((LinearLayout) child).getChildAt(j);
					if (innerChild instanceof RadioButton) {
						RadioButton button = (RadioButton) innerChild;
						if (button != checked) {
							button.setChecked(false);
						}
					}
				}
			}
		}
	}

	public final void setOnCheckListener(IndexListener listener) {
		checkListener = listener;
	}

	public void addView(View view, int i, ViewGroup.LayoutParams params) {
		if (view instanceof RadioButton) {
			RadioButton button = (RadioButton) view;
			// Direct buttons get a RadioTouchListener and nested ones a CheckTouchListener. Only
			// buttons already inside a nested LinearLayout when it is added get a listener;
			// buttons added to that layout afterwards get none.
			button.setOnTouchListener(new RadioTouchListener(this, view));
		} else if (view instanceof LinearLayout) {
			int count = ((LinearLayout) view).getChildCount();
			for (int j = 0; j < count; j++) {
				View child = ((LinearLayout) view).getChildAt(j);
				if (child instanceof RadioButton) {
					RadioButton button = (RadioButton) child;
					button.setOnTouchListener(new CheckTouchListener(this, button));
				}
			}
		}
		super.addView(view, i, params);
	}

	protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams params) {
		// Only this group's own LayoutParams type passes the check.
		return params instanceof MyRadioGroup$LayoutParams;
	}

	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new MyRadioGroup$LayoutParams();
	}

	public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MyRadioGroup$LayoutParams(getContext(), attrs);
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		if (checkedId != -1) {
			suppressCheck = true;
			setCheckedById(checkedId, true);
			suppressCheck = false;
		}
	}

	public void setOnHierarchyChangeListener(
			ViewGroup.OnHierarchyChangeListener listener) {
		// The forwarder stays installed and passes events on to the caller's listener through this
		// delegate.
		hierarchyChangeDispatcher.delegate = listener;
	}


}
