/*
 * Requires a non-blank review note, then passes the order id, the logged-in user's id, the
 * activity's passed flag and the note to submitVerify.
 */
package com.fenvatro.quavifen.ui.activity.order;

import android.view.View;

import com.fenvatro.quavifen.SessionManager;

final class VerifyOfflineClickListener implements View.OnClickListener {

    final VerifyOfflineOrderActivity activity;

    VerifyOfflineClickListener(VerifyOfflineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The trim makes a whitespace-only note count as empty.
        String note = activity.remarkEdit.getText().toString().trim();
        if (note.equals(""))
            activity.showMessage("\u8BF7\u586B\u5199\u5BA1\u6838\u5907\u6CE8");
        else
            activity.submitVerify(activity.orderId, SessionManager.getInstance().getUser().getUid(),
                    activity.passed, note);
    }
}
