/*
 * Signs the user in with an account and password, and links to the registration and password reset
 * screens. A login tap checks that both trimmed fields are non-empty and shows a toast for the
 * first empty one. It then calls UserApi.getUserLogin with a callback handed this activity.
 * Results from the two linked screens come back through onActivityResult, keyed by request codes 2
 * and 3.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.ui.activity.TopBar;

/**
 * 登录界面
 *
 */
public class  LoginActivity extends QuavifenBaseActivity implements View.OnClickListener{

	private TopBar topBar;
	private TextView loginButton;
	private TextView accountEdit;
	private TextView passwordEdit;
	private TextView registerLink;
	private TextView resetPasswordLink;
	
	private UserApi userApi = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		loginButton = findViewById(R.id.tv_login_btn_login);
		loginButton.setOnClickListener(this);
		registerLink = findViewById(R.id.tv_login_btn_regist);
		// setFlags replaces every paint flag, so the current flags are combined with the underline flag.
		registerLink.getPaint().setFlags(registerLink.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		registerLink.setOnClickListener(this);
		resetPasswordLink = findViewById(R.id.tv_login_btn_reset_password);
		resetPasswordLink.getPaint().setFlags(resetPasswordLink.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		resetPasswordLink.setOnClickListener(this);
		// The fields are declared as TextView but hold the EditText views from the layout.
		accountEdit = (EditText) findViewById(R.id.et_login_account);
		passwordEdit = (EditText)findViewById(R.id.et_login_password);

		if(topBar == null){
			topBar = createTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle(R.string.login);
		userApi = new UserApi(LoginActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_login_btn_regist:
			startActivityForResult(new Intent(this, RegistActivity.class), 2);
			break;
		case R.id.tv_login_btn_reset_password:
			startActivityForResult(new Intent(this, ResetPasswordActivity.class), 3);
			break;
		case R.id.tv_login_btn_login:
			if(accountEdit.getText().toString().trim().equals("")){
				showToast("请输入账号");
			}else if(passwordEdit.getText().toString().trim().equals("")){
				showToast("请输入密码");
			}else{
				// Both values are trimmed before sending, so leading or trailing spaces in a
				// password are dropped.
				userApi.getUserLogin(accountEdit.getText().toString().trim(), passwordEdit.getText().toString().trim(), new LoginResultCallback(LoginActivity.this));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode){
			case 2:
				// A successful registration closes this login screen as well.
				if(resultCode == RESULT_OK){
					finish();
				}
				break;
			case 3:
				// After a successful password reset the user stays on this screen to log in.
				if(resultCode == RESULT_OK){
					showToast("密码修改成功！");
				}
				break;
			default:
				break;
		}
	}
}
