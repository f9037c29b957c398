/*
 * In select mode, returns the tapped address to the calling screen and closes the manager; in any
 * other mode, taps are ignored.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.model.mine.AddressBean;

final class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final AddressManageActivity activity;

    AddressItemClickListener(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selectMode) {
            AddressBean address = activity.addresses.get(position);
            Intent data = new Intent();
            // The caller reads the chosen bean from the result intent under the key
            // "intent_address_data".
            data.putExtra("intent_address_data", address);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
