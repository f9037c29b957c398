/*
 * Reacts to the unpaid-order adapter by showing the selected total and opening the detail screen
 * for a tapped order.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;

import com.fenvatro.quavifen.ui.adapter2.SelectionListener;

final class WaitPayOrderListener implements SelectionListener {

    final WaitPayOrderActivity activity;

    WaitPayOrderListener(WaitPayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTotalChanged(double total) {
        // Uses the default double-to-string form, so 10.0 shows as "10.0" and 12.5 as "12.5".
        activity.totalPriceText.setText(total + "");
    }

    @Override
    public void onPositionClicked(int position) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // The detail screen gets the order id and the static user id under the keys "orderid" and
        // "uid".
        intent.putExtra("orderid", activity.orders.get(position).getOrderId());
        intent.putExtra("uid", WaitPayOrderActivity.userId);
        activity.startActivity(intent);
    }
}
