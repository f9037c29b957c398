package com.fenvatro.quavifen.widget;

/**
 * Receives the new index after it changes.
 */
public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
