/*
 * Receives the version list from the upgrade request and decides what to report. An error sends a
 * check-failed broadcast; otherwise the first entry's version code is compared with the installed
 * one. A newer version goes out in silent mode as an ordered, permission-restricted broadcast and
 * in interactive mode as a dialog wired to CancelClickListener and DownloadClickListener. With no
 * newer version, silent mode broadcasts an up-to-date action and interactive mode shows a toast.
 */
package com.fenvatro.quavifen.service;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.fenvatro.quavifen.model.mine.AppVersionInfo;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;
import quavifen.lib.callback.Logger;
import quavifen.lib.callback.AppUtils;

import java.util.ArrayList;

final class UpgradeCallback implements ResponseCallback<ArrayList<AppVersionInfo>> {
    private final boolean silent;
    final UpgradeService service;

    UpgradeCallback(UpgradeService service, boolean isSilent) {
        this.service = service;
        this.silent = isSilent;
    }

    @Override
    public final void onResponse(ApiResponse<ArrayList<AppVersionInfo>> response) {
        if (response.hasError()) {
            Logger.debug("UpgradeService", "error:" + response.getMessage());
            service.sendBroadcast(new Intent("com.quavifen.receiver.action.app.upgrade.check.fail"));
        } else {
            ArrayList<AppVersionInfo> versionInfos = response.getData();
            // A null or empty list ends here with no broadcast, dialog or log; only the first
            // element is compared, so the server's list order decides which version counts.
            if (versionInfos != null && versionInfos.size() > 0) {
                AppVersionInfo current = versionInfos.get(0);
                int newVersionCode = current.getVersion();
                int currentVersionCode = AppUtils.getPackageInfo(service).versionCode;
                String downloadUrl = current.getUrl();
                // Strict comparison: with installed code 12, a server code of 13 offers the
                // update, while 12 or 11 counts as up to date.
                if (newVersionCode > currentVersionCode) {
                    if (silent) {
                        //发升级广播
                        Intent intent = new Intent("com.quavifen.receiver.action.app.upgrade.check.new");
                        intent.putExtra("upgrade_info", current);
                        // Ordered and restricted to holders of the upgrade permission, so only
                        // receivers granted it get the AppVersionInfo.
                        service.sendOrderedBroadcast(intent,
                                "com.quavifen.permission.UPGRADE_BROADCAST_PERMISSION");
                    } else {
                        String title = "检测到新版本";
                        String msg = current.getDiscription();
                        // Uses the context saved by the most recent startUpgradeCheck or
                        // startSilentUpgradeCheck call, not the service itself.
                        AlertDialog.Builder builder = new AlertDialog.Builder(UpgradeService.appContext);
                        builder.setTitle(title).setMessage(msg)
                                .setNegativeButton("退出", new CancelClickListener(service)).
                                setPositiveButton("更新",
                                        new DownloadClickListener(service, downloadUrl));
                        AlertDialog dialog = builder.create();
                        // Neither a touch outside nor Back dismisses the dialog, so the user must
                        // choose one of the two buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } else {
                    if (silent) {
                        service.sendBroadcast(new Intent("com.quavifen.receiver.action.app.upgrade.check.newest"));
                    } else {
                        Toast.makeText(UpgradeService.appContext, "已经是最新版本!", Toast.LENGTH_LONG).show();
                    }
                }
                Logger.debug("UpgradeService",
                        "currentVersionCode:" + currentVersionCode + "  newVersionCode:" + newVersionCode + " downloadUrl:" + downloadUrl + " isForce:" + current.isForceUpdate());
            }
        }
    }
}
