/*
 * Settings for one menu row. When customView is set, it replaces the default button, and the text,
 * colour and size are not applied.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.util.TypedValue;
import android.view.View;

public final class MenuItem {

	public String text = "";
	public int textColor = 0xff444d5c;
	public float textSize = 18f;
	public int textUnit = TypedValue.COMPLEX_UNIT_SP;
	public boolean enabled = true;
	public View customView;

	public MenuItem(){
	}

	public MenuItem( String text ){
		this.text = text;
	}
}
