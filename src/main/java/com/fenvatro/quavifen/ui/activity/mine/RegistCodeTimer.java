/*
 * Counts down sixty seconds on the registration screen's send-code button, locking it and showing
 * the seconds left, then restores its label, icon, colour and clickability.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.graphics.Color;
import android.os.CountDownTimer;

final class RegistCodeTimer extends CountDownTimer {

    final RegistActivity activity;

    public RegistCodeTimer(RegistActivity activity) {
        // Runs 60000 ms in total and ticks every 1000 ms.
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.sendCodeButton.setText("获取验证码");
        activity.sendCodeButton.setCompoundDrawables(activity.sendCodeIcon, null, null, null);
        activity.sendCodeButton.setTextColor(Color.rgb(151, 199, 10));
        activity.sendCodeButton.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setClickable(false);
        // Integer division drops the remainder, so 42700 ms left shows "42秒".
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
        // The icon is removed while counting and restored only in onFinish.
        activity.sendCodeButton.setCompoundDrawables(null, null, null, null);
    }

}
