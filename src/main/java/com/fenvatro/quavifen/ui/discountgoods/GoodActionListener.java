/*
 * Receives taps on a discount good's row or cart button, by goods index.
 */
package com.fenvatro.quavifen.ui.discountgoods;

public interface GoodActionListener {
	void onItemClick(int position);
	void onDetailClick(int position);
}
