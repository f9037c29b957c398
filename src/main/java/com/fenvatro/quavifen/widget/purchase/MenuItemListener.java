/*
 * Receives the items-list index of a clicked, enabled menu row.
 */
package com.fenvatro.quavifen.widget.purchase;

public interface MenuItemListener {

	public void onItemClick( int index );
}
