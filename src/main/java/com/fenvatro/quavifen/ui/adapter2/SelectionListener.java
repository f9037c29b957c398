/*
 * Callback for a changed total price and for a clicked row position.
 */
package com.fenvatro.quavifen.ui.adapter2;

public interface SelectionListener {
    void onTotalChanged(double price);
    void onPositionClicked(int position);
}
