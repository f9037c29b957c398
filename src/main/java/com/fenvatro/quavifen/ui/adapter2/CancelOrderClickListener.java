/*
 * Click handler that opens CancelOrderActivity for one order of a WaitPayOrderAdapter. It passes
 * the order id and the session user's uid as extras, and it starts the activity for a result with
 * request code 0 through the adapter's activity.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Intent;
import android.view.View;

import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.ui.activity.order.CancelOrderActivity;

final class CancelOrderClickListener implements View.OnClickListener {

    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, CancelOrderActivity.class);
        intent.putExtra("orderId", this.orderId);
        intent.putExtra("uid", SessionManager.getInstance().getUser().getUid());
        this.owner.activity.startActivityForResult(intent, 0);
    }

    private final String orderId;

    CancelOrderClickListener(WaitPayOrderAdapter owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    final WaitPayOrderAdapter owner;
}
