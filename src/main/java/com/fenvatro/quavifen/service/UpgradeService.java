/*
 * Runs version checks on an IntentService worker thread: the static start methods save the
 * caller's context, then queue an intent whose command extra picks interactive mode (1) or silent
 * mode (2). onHandleIntent turns that command into a UserApi version request, and UpgradeCallback
 * handles the result.
 */
package com.fenvatro.quavifen.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.fenvatro.quavifen.api.UserApi;

import quavifen.lib.callback.Logger;

public class UpgradeService extends IntentService {
    private UserApi upgradeChecker;
    /**
     * Shared with UpgradeCallback and DownloadClickListener for dialogs, toasts and downloads;
     * each start call overwrites it with its caller.
     */
    static Context appContext;

    public UpgradeService() {
        super("UpgradeService");
        upgradeChecker = new UserApi(this);
    }

    // Upgrade check that reports its result with a dialog or a toast
    public static void startUpgradeCheck(Context context) {
        Logger.debug("UpgradeService", "startAppUpgradeCheck");
        appContext = context;
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra("command", 1);
        context.startService(intent);
    }


    private void checkUpgrade(boolean isSilent) {
        Logger.debug("UpgradeService", "app upgrade check");

        upgradeChecker.getAppVersions(new UpgradeCallback(this, isSilent));
    }

    // A method to invoke silent upgrade check (without UI alert)
    public static void startSilentUpgradeCheck(Context context) {
        Logger.debug("UpgradeService", "startAppUpgradeCheck  SILENT");
        appContext = context;
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra("command", 2);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra yields -1 and, like any value other than 1 or 2, does nothing.
        int command = intent.getIntExtra("command", -1);

        switch (command) {
            case 1:
                checkUpgrade(false);
                break;
            case 2:
                checkUpgrade(true);
                break;
        }
    }
}
