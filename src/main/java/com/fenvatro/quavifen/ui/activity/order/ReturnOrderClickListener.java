/*
 * Reads and trims the return reason and the amountEdit text into the activity's refundReason and
 * refundNote. If either is blank it asks for complete input; otherwise it sends the return-item
 * request with the logged-in user's id.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.view.View;

import com.fenvatro.quavifen.SessionManager;

final class ReturnOrderClickListener implements View.OnClickListener {

    final ReturnOrderActivity activity;

    ReturnOrderClickListener(ReturnOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both values are stored on the activity before validation, so they stay set even when the
        // check fails. Because of the trim, whitespace-only input counts as empty.
        activity.refundReason = activity.reasonEdit.getText().toString().trim();
        activity.refundNote = activity.amountEdit.getText().toString().trim();
        if (activity.refundReason.equals("") || activity.refundNote.equals(""))
            activity.showMessage("\u8BF7\u586B\u5199\u5B8C\u6574\u76F8\u5173\u4FE1\u606F");
        else
            activity.orderApi.setTradeReturnItem(activity.orderId, SessionManager
                    .getInstance().getUser().getUid(), activity.shopId,
                    activity.refundReason, activity.refundNote,
                    new ReturnOrderResultCallback(this));
    }
}
