/*
 * Runs on the dialog's update button: closes the dialog, then starts an UpgradeManager download of
 * appVersion's URL.
 */
package com.fenvatro.quavifen.ui.activity.upgrade;

import android.content.DialogInterface;

import com.fenvatro.quavifen.util.UpgradeManager;

final class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final ForceUpgradeActivity activity;

    UpgradeConfirmListener(ForceUpgradeActivity forceUpgradeActivity) {
        this.activity = forceUpgradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // Needs appVersion set, so the activity must have been started with the "upgrade_info"
        // extra.
        final UpgradeManager upgradeManager = new UpgradeManager(this.activity, this.activity.appVersion.getUrl(), true);
        upgradeManager.startDownload();
    }
}
