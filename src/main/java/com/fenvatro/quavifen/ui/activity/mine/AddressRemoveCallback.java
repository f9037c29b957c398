/*
 * Completes an address delete request by closing the delete dialog and, on success, dropping the
 * deleted row from the local list and adapter.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.AddressBean;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class AddressRemoveCallback implements ResponseCallback<ArrayList<AddressBean>> {

        final AddressManageActivity activity;

        private final int position;

        AddressRemoveCallback(AddressManageActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public final void onResponse(ApiResponse<ArrayList<AddressBean>> response) {
            // Cancelled first, so the dialog closes whether or not the delete succeeded.
            activity.deleteDialog.cancel();
            if (!response.isFailed()) {
                // Removes by the index captured when the request was made, so the list must be
                // unchanged in between for the intended row to go; a failure leaves the list as it
                // was and shows no message.
                activity.addresses.remove(position);
                activity.addressAdapter.setData(activity.addresses);
                activity.addressAdapter.notifyDataSetChanged();
            }
        }
    }
