/*
 * Opens the address action menu for the long-pressed row.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.view.View;
import android.widget.AdapterView;

final class AddressLongClickListener implements AdapterView.OnItemLongClickListener {

    final AddressManageActivity activity;

    AddressLongClickListener(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AddressManageActivity.showAddressActions(activity, position);
        // Returning true consumes the long press, so the row's regular click listener does not
        // also fire.
        return true;
    }
}
