/*
 * Acts on the choice from an address action menu for the list position captured when the menu was
 * opened.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.widget.purchase.MenuItemListener;

final class AddressDeleteDialogListener implements MenuItemListener {

    final AddressManageActivity activity;
    private final int position;

    AddressDeleteDialogListener(AddressManageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onItemClick(int index) {
        // Does nothing if the address list is null; menu index 0 edits the address, and any other
        // index deletes it.
        if (activity.addresses != null) {
            if (index == 0) {
                AddressManageActivity.editAddress(activity, position);
            } else {
                // 移除地址
                AddressManageActivity.deleteAddress(activity, position);
            }
        }
    }
}
