/*
 * Callback that receives a selected index.
 */
package com.fenvatro.quavifen.widget;

public interface IndexListener {
	public void select( int index );
}
