/*
 * Validates the registration form and, if every check passes, calls RegistActivity.regist with the
 * account and password. Which form is checked depends on whether phoneLayout is visible; otherwise
 * the email form is used. Checks run in a fixed order and stop at the first failure, showing one
 * message through activity.showMessage.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import quavifen.lib.callback.HtmlTextUtils;

final class RegistSubmitListener implements View.OnClickListener {

    final RegistActivity activity;

    RegistSubmitListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The phone form is chosen only by phoneLayout's visibility; any other state falls to the
        // email branch.
        if (activity.phoneLayout.getVisibility() == View.VISIBLE) {
            // A null sentCode means no code has been stored yet, so any input is rejected. The
            // typed code is trimmed, then compared exactly.
            if (activity.sentCode == null || !activity.codeEdit.getText().toString().trim().equals(activity.sentCode)) {
                activity.showMessage("验证码不正确");
                return;
            } else {
                // Length is measured on the untrimmed text and must be 6 to 16 inclusive: 5
                // characters fail, 16 pass, 17 fail.
                if (activity.passwordEdit.getText().toString().length() < 6 || activity.passwordEdit.getText().toString().length() > 16) {
                    activity.showMessage("请输入6~16位的密码");
                } else {
                    // Only the space character is tested here; HtmlTextUtils.isValidPassword then
                    // applies its own format rule.
                    if (activity.passwordEdit.getText().toString().indexOf(' ') != -1) {
                        activity.showMessage("密码不能包含有空格");
                    } else {
                        if (!HtmlTextUtils.isValidPassword(activity.passwordEdit.getText().toString())) {
                            activity.showMessage("密码格式不正确");
                        } else {
                            // The confirmation must equal the password exactly, without trimming.
                            if (!activity.passwordEdit.getText().toString().equals(activity.confirmPasswordEdit.getText().toString())) {
                                activity.showMessage("两次输入密码不一致");
                            } else {
                                // The phone number and password are trimmed before being passed
                                // on.
                                RegistActivity.regist(activity, activity.phoneEdit.getText().toString().trim(), activity.passwordEdit
                                        .getText().toString().trim());
                            }
                        }
                    }
                }
            }
        } else {
            // Blank input, even just spaces, is caught before the pattern is tried.
            if (activity.emailEdit.getText().toString().trim().equals("")) {
                activity.showMessage("请输入邮箱地址");
                return;
            } else {
                String mailSite = activity.emailEdit.getText().toString();
                Pattern p = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
                // The untrimmed text is matched, so leading or trailing spaces make the match
                // fail.
                Matcher m = p.matcher(mailSite);
                if (!m.matches()) {
                    activity.showMessage("邮箱地址格式不正确");
                } else {
                    // Same 6 to 16 character rule as the phone form, applied to the email
                    // password.
                    if ((activity.emailPasswordEdit.getText().toString().length() < 6 || activity.emailPasswordEdit.getText().toString().length() > 16)) {
                        activity.showMessage("请输入6~16位的密码");
                    } else {
                        if (activity.emailPasswordEdit.getText().toString().indexOf(' ') != -1) {
                            activity.showMessage("密码不能包含有空格");
                        } else {
                            if (!HtmlTextUtils.isValidPassword(activity.emailPasswordEdit.getText().toString())) {
                                activity.showMessage("密码格式不正确");
                            } else {
                                if (!activity.emailPasswordEdit.getText().toString().equals(activity.emailConfirmPasswordEdit.getText().toString())) {
                                    activity.showMessage("两次密码不一致");
                                } else {
                                    // The trimmed email address is used as the account.
                                    RegistActivity.regist(activity, activity.emailEdit.getText().toString().trim(), activity.emailPasswordEdit
                                            .getText().toString().trim());
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
