/*
 * Toggles receiverLayout's visibility as the exchange delivery choice in the RadioGroup changes.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.view.View;
import android.widget.RadioGroup;

final class ExchangeTypeChangeListener implements
        android.widget.RadioGroup.OnCheckedChangeListener {

    final ExchangeOrderActivity activity;

    ExchangeTypeChangeListener(ExchangeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radios' own checked state is read instead of checkedId: sendBackRadio hides the
        // layout, courierRadio shows it, and with neither checked the visibility is left as it is.
        if (activity.sendBackRadio.isChecked())
            activity.receiverLayout.setVisibility(View.GONE);
        else if (activity.courierRadio.isChecked())
            activity.receiverLayout.setVisibility(View.VISIBLE);
    }
}
