/*
 * Shows the daily sign-in screen with today's date, the user's score and a calendar grid. When a
 * user is logged in, onCreate shows the loading dialog and requests the sign data, which
 * SignLoadCallback applies. Tapping the sign button sends a sign-in that SignInCallback applies,
 * and tapping the explain text opens IntegralExplainActivity. Without a logged-in user, no request
 * is sent and a toast is shown instead.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.model.homepage.SignData;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter.CalendarAdapter;
import com.fenvatro.quavifen.widget.MyGridView;
import quavifen.lib.widget.LoadingProgressDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserSignActivity extends QuavifenBaseActivity implements android.view.View.OnClickListener{
	private HomeApi signApi;
	private SessionManager userManager;
	LoadingProgressDialog loadingDialog;
	TextView scoreText;
	private TextView signButton;
	private TextView dateText;
	private TextView explainText;
	/**
	 * Created by SignLoadCallback and null until the sign data arrives; SignInCallback checks it
	 * before marking today.
	 */
	CalendarAdapter signAdapter = null;
	SignData signData;
	/**
	 * Set only in onCreate when a user is logged in; onClick sends it with the sign-in request.
	 */
	private int userId;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日");
	GridView signGrid = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_sign);
		signApi = new HomeApi(this);
		userManager = SessionManager.getInstance();
		loadingDialog = LoadingProgressDialog.create(UserSignActivity.this, "", "数据正在加载中...");
		signGrid = (MyGridView) findViewById(R.id.signGrid);
		scoreText = findViewById(R.id.userScore);
		signButton = findViewById(R.id.signBtn);
		dateText = findViewById(R.id.signDate);
		explainText = findViewById(R.id.signExplain);
		
		signButton.setOnClickListener(this);
		explainText.setOnClickListener(this);
		
		Date now = new Date();
		String dateNow = dateFormat.format(now);
		dateText.setText(dateNow);
		getTitleBar().setTitle("签到赚积分");
		
		// The load runs only for a logged-in user, so otherwise the dialog never shows and the
		// grid stays empty.
		if(userManager.isLoggedIn()) {
			userId = Integer.valueOf(userManager.getUser().getUid());
			loadingDialog.show();
			signApi.getSignData(userId, new SignLoadCallback(this));
		} else {
			showToast("你还未登陆，暂时无法进行签到");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	/**
	 * Called once on load with the server's state, and with true after a successful sign-in.
	 * Signed disables the button; unsigned re-enables it with the orange text and the common
	 * background.
	 */
	void updateSignState(boolean isSigned) {
		if(isSigned) {
			signButton.setClickable(false);
			signButton.setText(R.string.sign_already);
			signButton.setTextColor(getResources().getColor(R.color.white));
			signButton.setBackgroundResource(R.drawable.sign_button_signed_bg);
		} else {
			signButton.setClickable(true);
			signButton.setText(R.string.sign_get_score);
			signButton.setTextColor(getResources().getColor(R.color.common_orange));
			signButton.setBackgroundResource(R.drawable.sign_button_common_bg);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.signBtn:
			if(userManager.isLoggedIn()) {
				signApi.setSignIn(userId,  new SignInCallback(this));
			} else {
				showToast("你还未登陆，暂时无法进行签到");
			}
			break;
		case R.id.signExplain:
			startActivity(new Intent(UserSignActivity.this, IntegralExplainActivity.class));
			break;
		}
	}
}
