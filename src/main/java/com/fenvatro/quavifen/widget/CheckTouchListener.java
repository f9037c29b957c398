package com.fenvatro.quavifen.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

/**
 * Checks its button when a touch goes down and reports the button's view id to the group's checkListener.
 */
final class CheckTouchListener implements View.OnTouchListener {

	final MyRadioGroup group;

	private final RadioButton button;

	CheckTouchListener( MyRadioGroup group , RadioButton button ){
		this.group = group;
		this.button = button;
	}

	@Override
	public final boolean onTouch( View v , MotionEvent event ){

		if( event.getActionMasked() != MotionEvent.ACTION_DOWN ){
			return true;
		}

		button.setChecked( true );
		MyRadioGroup.uncheckOthers( group , button );

		if( group.checkListener != null ){
			group.checkListener.select( button.getId() );
		}

		// Consuming the event keeps the button's own touch handling from running, including for
		// moves and lifts.
		return true;
	}
}
