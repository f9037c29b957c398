package com.fenvatro.quavifen.widget;

import android.widget.PopupWindow;

/**
 * Forwards each dismissal of the filter popup's inner window to its FilterCallback, including
 * closes after a pick and outside touches.
 */
final class FilterDismissListener implements PopupWindow.OnDismissListener {
    final FilterPopupWindow owner;

    FilterDismissListener(FilterPopupWindow popupWindow) {
        owner = popupWindow;
    }

    @Override
    public final void onDismiss() {
        owner.callback.onDismissed();
    }
}
