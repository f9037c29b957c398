/*
 * Copies a compound button's checked state into the edit screen's regionCode field, storing "1"
 * when checked and "0" when unchecked.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.widget.CompoundButton;

final class AddressDefaultCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AddressEditActivity activity;

    AddressDefaultCheckListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.regionCode = isChecked ? "1" : "0";
    }
}
