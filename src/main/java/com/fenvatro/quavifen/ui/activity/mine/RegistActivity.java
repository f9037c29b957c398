/*
 * Registration screen with a mobile form and an e-mail form, whose tab text gets
 * RegistModeToggleListener. The static helpers issue the server calls. submitPhoneNumber asks for
 * a code for the trimmed number, regist registers the user, and loginAfterRegist signs in with a
 * username and password. Each helper hands its answer to its own callback class, which receives
 * the activity.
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
import quavifen.lib.ui.activity.TopBar;

/**
 * 用户注册界面: by mobile number with the code the server sends, or by e-mail.
 */
public class RegistActivity extends QuavifenBaseActivity {

	TopBar titleBar;
	TextView modeToggleText;

	// The mobile form: mobileInput and phoneEdit are one field, mobileLayout and phoneLayout one form.
	View mobileLayout;
	View phoneLayout;
	View emailLayout;
	EditText mobileInput;
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	EditText emailEdit;
	EditText emailPasswordEdit;
	EditText emailConfirmPasswordEdit;

	TextView sendCodeButton;
	/**
	 * The send button's left compound drawable, captured in onCreate.
	 */
	Drawable sendCodeIcon;
	String sentCode;
	CountDownTimer codeTimer;

	private UserApi userApi;

	static void submitPhoneNumber(RegistActivity activity) {
		// The number is trimmed before sending, and an empty field is passed as it is.
		activity.userApi.getUserVerifyCode(activity.mobileInput.getText().toString().trim(), new RegistSendCodeCallback(activity));
	}

	static void regist(RegistActivity activity, String username, String password) {
		// RegistResultCallback receives the same username and password, which are the two values
		// loginAfterRegist takes.
		activity.userApi.registerUser(username, password, new RegistResultCallback(activity, username, password));
	}

	static void loginAfterRegist(RegistActivity activity, String username, String password) {
		activity.userApi.getUserLogin(username, password, new RegistLoginCallback(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);

		mobileLayout = findViewById(R.id.regist_cellphone_layout);
		phoneLayout = mobileLayout;
		emailLayout = findViewById(R.id.regist_email_layout);
		mobileInput = findViewById(R.id.regist_tel);
		phoneEdit = mobileInput;
		codeEdit = findViewById(R.id.regist_verify_code);
		passwordEdit = findViewById(R.id.regist_password);
		confirmPasswordEdit = findViewById(R.id.regist_password_confirm);
		emailEdit = findViewById(R.id.regist_email);
		emailPasswordEdit = findViewById(R.id.regist_email_password);
		emailConfirmPasswordEdit = findViewById(R.id.regist_email_password_confirm);

		sendCodeButton = findViewById(R.id.get_regist_verify_code_btn);
		// Index 0 of getCompoundDrawables is the left drawable; it is null when the layout sets
		// none.
		sendCodeIcon = sendCodeButton.getCompoundDrawables()[0];
		sendCodeButton.setOnClickListener(new RegistSendCodeListener(this));
		findViewById(R.id.user_regist_bt).setOnClickListener(new RegistSubmitListener(this));
		modeToggleText = findViewById(R.id.regist_tab);
		modeToggleText.setOnClickListener(new RegistModeToggleListener(this));

		// Built once per screen; RegistCodeTimer gets the activity.
		codeTimer = new RegistCodeTimer(this);
		userApi = new UserApi(this);

		// titleBar starts out null, so the base class's bar is taken once before it is set up.
		if (titleBar == null) {
			titleBar = createTopBar();
		}
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("用户注册");
	}
}
