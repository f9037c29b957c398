package com.fenvatro.quavifen.ui.cart.adapter;

/**callback for total change*/
public interface OrderTotalListener {
	/**
	 * Receives the grand total of all shops, including any delivery fees chosen so far.
	 */
	void onTotalChanged(final double total);
}
