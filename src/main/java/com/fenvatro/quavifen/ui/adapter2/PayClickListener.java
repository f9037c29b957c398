/*
 * Click handler that opens OrderPayActivity for one order of a WaitPayOrderAdapter. It passes the
 * order id and shop name as extras and starts the activity for a result with request code 30100
 * from the adapter's activity.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Intent;
import android.view.View;

import com.fenvatro.quavifen.ui.activity.shopcar.OrderPayActivity;

final class PayClickListener implements View.OnClickListener {

    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, OrderPayActivity.class);
        intent.putExtra("params_order_id", this.orderId);
        intent.putExtra("params_order_name", this.shopName);
        this.owner.activity.startActivityForResult(intent, 30100);
    }

    private final String orderId;
    private final String shopName;

    PayClickListener(WaitPayOrderAdapter owner, String orderId, String shopName) {
        this.owner = owner;
        this.orderId = orderId;
        this.shopName = shopName;
    }

    final WaitPayOrderAdapter owner;
}
