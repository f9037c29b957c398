/*
 * Stores the three picked area levels on the edit screen and shows their joined names in the
 * shared region label.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.AreaBean;
import com.fenvatro.quavifen.widget.purchase.AddressSelectListener;

final class AddressPickedListener implements AddressSelectListener {

    final AddressEditActivity activity;

    AddressPickedListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(AreaBean firstBean, AreaBean secondBean, AreaBean thirdBean) {
        activity.provinceArea = firstBean;
        activity.cityArea = secondBean;
        activity.countryArea = thirdBean;
        // The third level may be null; then only the first two names are joined, and no separator
        // is inserted between any of the names.
        String regionStr = activity.provinceArea.getName() + activity.cityArea.getName() + (activity.countryArea == null ? "" : activity.countryArea.getName());
        AddressEditActivity.regionText.setText(regionStr);
    }

}
