/*
 * Positive-button handler for the upgrade dialog: it closes the dialog, then starts an
 * UpgradeManager download of the given URL on the context saved by the last upgrade-check start.
 */
package com.fenvatro.quavifen.service;

import android.content.DialogInterface;

import com.fenvatro.quavifen.util.UpgradeManager;

final class DownloadClickListener implements DialogInterface.OnClickListener {
    private final String downloadUrl;
    final UpgradeService service;

    DownloadClickListener(UpgradeService service, String downloadUrl) {
        this.service = service;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        UpgradeManager upgradeManager = new UpgradeManager(UpgradeService.appContext, downloadUrl, false);
        upgradeManager.startDownload();
    }
}
