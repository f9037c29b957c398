/*
 * Routes upgrade broadcasts: a plain check request starts a silent check in UpgradeService, and a
 * new-version broadcast carrying an AppVersionInfo opens ForceUpgradeActivity when that version is
 * marked forced. requestUpgradeCheck sends the first broadcast, and UpgradeCallback sends the
 * second after comparing version codes.
 */
package com.fenvatro.quavifen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvatro.quavifen.model.mine.AppVersionInfo;
import com.fenvatro.quavifen.service.UpgradeService;
import com.fenvatro.quavifen.ui.activity.upgrade.ForceUpgradeActivity;

import quavifen.lib.callback.Logger;

public class UpgradeBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "UpgradeBroadcastReceiver";

    /**
     * Sends the check request through the broadcast system rather than calling UpgradeService
     * directly, so whichever receiver handles this action decides what to start.
     */
    public static void requestUpgradeCheck(Context context) {
        Logger.debug(TAG, "upgrade");
        Intent intent = new Intent("com.quavifen.receiver.action.app.upgrade.check");

        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.debug(TAG,"action:"+action);
        // Non-forced new versions and any other action end here with no effect.
        switch (action) {
            case "com.quavifen.receiver.action.app.upgrade.check": {


                Logger.debug(TAG, "appservice check");
                UpgradeService.startSilentUpgradeCheck(context);
            }
            break;
            case "com.quavifen.receiver.action.app.upgrade.check.new": {
                Logger.debug(TAG, "check new");
                // The extra is the AppVersionInfo that UpgradeCallback put under the same key;
                // only forced updates get a screen here.
                AppVersionInfo upgradeInfo = (AppVersionInfo) intent.getSerializableExtra("upgrade_info");
                if (upgradeInfo.isForceUpdate()) {
                    Logger.debug(TAG, "强制更新");
                    //强制更新
                    Intent forceUpgradeIntent = new Intent(context, ForceUpgradeActivity.class);
                    forceUpgradeIntent.putExtra("upgrade_info", upgradeInfo);
                    // 在Reciver中启动activity，不加这句会报错
                    forceUpgradeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(forceUpgradeIntent);
                }
            }
        }
    }
}
