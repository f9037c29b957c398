/*
 * Submit handler for the exchange screen: it runs the activity's input check and sends the
 * exchange request only when that check returns true.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.view.View;

final class ExchangeOrderClickListener implements View.OnClickListener {

    final ExchangeOrderActivity activity;

    ExchangeOrderClickListener(ExchangeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.checkInput()) {
            activity.submitExchange();
        }
    }
}
