/*
 * Negative-button handler for the upgrade dialog: it only cancels the dialog and uses no service
 * state.
 */
package com.fenvatro.quavifen.service;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final UpgradeService service;

    CancelClickListener(UpgradeService service) {
        this.service = service;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
