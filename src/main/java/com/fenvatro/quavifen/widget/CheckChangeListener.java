/*
 * Keeps a MyRadioGroup to one checked button: on each change it unchecks the button recorded in
 * checkedId, then records the changed button's id.
 */
package com.fenvatro.quavifen.widget;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final MyRadioGroup group;

	private CheckChangeListener( MyRadioGroup group ){
		this.group = group;
	}

	CheckChangeListener( MyRadioGroup group , byte unused ){
		this( group );
	}

	@Override
	public final void onCheckedChanged( CompoundButton buttonView , boolean isChecked ){
		if( group.suppressCheck )
			return;

		// Unchecking the old button fires this listener again, and the flag makes that nested call
		// return at once. For example, with 5 checked and 7 clicked, uncheck(5) re-enters and
		// returns, then checkedId becomes 7.
		group.suppressCheck = true;
		if( this.group.checkedId != -1 )
			MyRadioGroup.uncheck( this.group , this.group.checkedId );
		group.suppressCheck = false;

		int buttonId = buttonView.getId();
		group.checkedId = buttonId;

	}

}
