/*
 * Resets a forgotten password in two steps: the send-code button checks the mobile number and asks
 * UserApi for a verification code, and the submit button checks the typed code against sentCode
 * and the new password before calling resetUserPassword. Both buttons share one onClick, which
 * reads the user name and password fields before branching on the view id. The server answers go
 * to the send-code and result callbacks.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.callback.HtmlTextUtils;
import quavifen.lib.ui.activity.TopBar;

/**
 * 忘记密码界面: the code the server sends to the mobile number, then a new password.
 */
public class ResetPasswordActivity extends QuavifenBaseActivity implements View.OnClickListener {

	private TopBar topBar;

	private EditText userNameEdit;
	private EditText codeEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;

	TextView sendCodeButton;
	Drawable sendCodeIcon;
	/**
	 * Compared with the typed code on submit; while it is null, every submit is refused with the
	 * wrong-code message.
	 */
	String sentCode;
	CountDownTimer codeTimer;

	private UserApi userApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);

		userNameEdit = findViewById(R.id.reset_user_name);
		codeEdit = findViewById(R.id.reset_pwd_verify_code);
		passwordEdit = findViewById(R.id.reset_pwd_password);
		confirmPasswordEdit = findViewById(R.id.reset_pwd_password_confirm);
		sendCodeButton = findViewById(R.id.reset_pwd_verify_code_btn);
		// Index 0 of getCompoundDrawables is the left drawable, captured once here.
		sendCodeIcon = sendCodeButton.getCompoundDrawables()[0];
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.mine_reset_submit).setOnClickListener(this);

		codeTimer = new ResetPasswordCodeTimer(this);
		userApi = new UserApi(this);

		if (topBar == null) {
			topBar = createTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("忘记密码");
	}

	@Override
	public void onClick(View v) {
		String userName = userNameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		switch (v.getId()) {
		case R.id.reset_pwd_verify_code_btn:
			if (!HtmlTextUtils.isMobileNumber(userName)) {
				showToast("请输入正确的手机号");
			} else {
				userApi.getUserVerifyCode(userName, new ResetPasswordSendCodeCallback(this));
			}
			break;
		case R.id.mine_reset_submit:
			// Checks run in this order and stop at the first failure. The user name is trimmed but
			// the password is not, so a leading or trailing space counts toward the length and is
			// then caught by the space check: "abc 1234" has 8 characters, passes the 6 to 16
			// range and is rejected for its space.
			if (sentCode == null || !codeEdit.getText().toString().trim().equals(sentCode)) {
				showMessage("验证码不正确");
			} else if (password.length() < 6 || password.length() > 16) {
				showMessage("请输入6~16位的密码");
			} else if (password.indexOf(' ') != -1) {
				showMessage("密码不能包含有空格");
			} else if (!HtmlTextUtils.isValidPassword(password)) {
				showMessage("密码格式不正确");
			} else if (!password.equals(confirmPasswordEdit.getText().toString())) {
				showMessage("两次输入密码不一致");
			} else {
				userApi.resetUserPassword(userName, codeEdit.getText().toString().trim(), password, new ResetPasswordResultCallback(this));
			}
			break;
		default:
			break;
		}
	}
}
