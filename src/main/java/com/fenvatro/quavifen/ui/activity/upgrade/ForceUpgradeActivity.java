/*
 * Blocks use of the app until the user chooses to update or exit. onCreate reads the version info
 * from the "upgrade_info" extra into appVersion, where the update button's listener finds the
 * download URL. It then shows a dialog that neither back nor an outside tap can dismiss. exitApp,
 * called by the exit button, cancels a pending download task and goes back to MainActivity with an
 * exit extra.
 */
package com.fenvatro.quavifen.ui.activity.upgrade;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatro.quavifen.model.mine.AppVersionInfo;
import com.fenvatro.quavifen.ui.MainActivity;

import quavifen.lib.net.HttpTask;
import quavifen.lib.ui.activity.BaseActivity;

public class ForceUpgradeActivity extends BaseActivity {
    public final void exitApp() {
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity, which then receives
        // the "action_system_exit" extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action_system_exit", 9999);
        startActivity(intent);
        finish();
    }

    private HttpTask downloadTask;
    AppVersionInfo appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().hideActionBar();
        appVersion = (AppVersionInfo) getIntent().getSerializableExtra("upgrade_info");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("检测到新版本");
        builder.setMessage("当前使用版本太旧,必须更新到最新版本才能正常使用!");
        builder.setNegativeButton("退出", new UpgradeExitListener(this)).setPositiveButton("更新", new UpgradeConfirmListener(this));
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
