/*
 * Splash screen: it shows a centred logo on the loading background. Each time it resumes it
 * schedules EntryLaunchTask after one second, and it cancels that task on pause, so leaving the
 * screen early does not launch the next step. It switches the language parameter to zh-tw when the
 * locale name says Chinese but not China, and Back ends the whole process.
 */
package com.fenvatro.quavifen.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.fenvatro.quavifen.AppManager;
import com.fenvatro.quavifen.R;

import java.util.Locale;

public class EntryActivity extends Activity {
    SharedPreferences preferences;
    private final Handler launchHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundResource(R.drawable.loading_app_bg);

        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(this);
        image.setBackgroundResource(R.drawable.loading_app_logo);
        layout.addView(image);
        setContentView(layout);

        // A display name containing "中文" but not "中国", such as a Taiwan locale, sets the zh-tw
        // parameter; a mainland locale keeps the default.
        if (!Locale.getDefault().getDisplayName().contains("中国") && Locale.getDefault().getDisplayName().contains("中文"))
            AppManager.setLanguage("&lang=zh-tw");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Ends the process at once, so the pending launch task never runs.
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        launchHandler.removeCallbacksAndMessages(null);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        // A new task is posted on every resume; onPause removes all pending callbacks, so at most
        // one task is waiting.
        launchHandler.postDelayed(new EntryLaunchTask(this), 1000);
    }
}
