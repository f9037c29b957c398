/*
 * Runs on the dialog's exit button: closes the dialog, then calls exitApp, which cancels any
 * download and goes back to MainActivity.
 */
package com.fenvatro.quavifen.ui.activity.upgrade;

import android.content.DialogInterface;

final class UpgradeExitListener implements DialogInterface.OnClickListener {
    final ForceUpgradeActivity activity;

    UpgradeExitListener(ForceUpgradeActivity forceUpgradeActivity) {
        this.activity = forceUpgradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.exitApp();
    }
}
