/*
 * Unchecks the search screen's sort toggle when its popup window is dismissed, so the toggle
 * matches the closed popup.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.widget.PopupWindow;

final class SortPopupDismissListener implements PopupWindow.OnDismissListener {
    final SearchActivity activity;
    SortPopupDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.sortToggle.setChecked(false);
    }
}
