/*
 * Validates the refund form and sends the refund request. The reason field is checked before the
 * description, so only the first empty one is reported. When both are filled, a new LoadingDialog
 * is stored on the activity, and RefundOrderResultCallback cancels it once the server replies.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

final class RefundOrderClickListener implements View.OnClickListener {

    final RefundOrderActivity activity;

    RefundOrderClickListener(RefundOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onClick(View view) {
        if (activity.reasonEdit.getText().toString().isEmpty())
            activity.showMessage("\u8bf7\u586B\u5199\u9000\u8D27\u539F\u56E0");
        else if (activity.descriptionEdit.getText().toString().isEmpty()) {
            activity.showMessage("\u8bf7\u586B\u5199\u4EA7\u54C1\u95EE\u9898\u63CF\u8FF0");
        } else {
            activity.loadingDialog = new LoadingDialog(activity);
            activity.loadingDialog.show();
            // The fields are read again here without trimming, so whitespace-only text passes the
            // empty checks and is sent as typed. Passing this lets the callback reach the activity
            // through the listener's field.
            activity.orderApi.setTradeRefund(activity.orderId, SessionManager
                            .getInstance().getUser().getUid(), activity.shopId,
                    activity.reasonEdit.getText().toString(),
                    activity.descriptionEdit.getText().toString(),
                    new RefundOrderResultCallback(this));
        }
    }
}
