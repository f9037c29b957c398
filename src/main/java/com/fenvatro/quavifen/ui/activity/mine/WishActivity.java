/*
 * Collects a wish for one store and submits it for the current user. The store comes from the "id"
 * and "name" extras or from ChooseStoreActivity; storeId 0 means no store has been picked. The
 * done button in the top bar validates the input and then sends it through UserApi, with
 * WishSubmitCallback handling the answer.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.ui.activity.TopBar;

/**
 * 许愿界面
 */
public class WishActivity extends QuavifenBaseActivity implements View.OnClickListener {

	private TopBar actionBar;
	private UserApi wishApi;

	private TextView storeText;
	private TextView wishText;

	private String wishContent;
	/**
	 * 0 means no store chosen; submission is refused while it stays 0.
	 */
	private int storeId;
	private String storeName;
	private TextView doneButton;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wishes_new);
		wishApi = new UserApi(this);

		// Defaults to 0 when the extra is absent.
		storeId = getIntent().getIntExtra("id", 0);
		storeName = getIntent().getStringExtra("name");

		storeText = findViewById(R.id.wishes_new_store_name);
		storeText.setOnClickListener(this);
		wishText = findViewById(R.id.wishes_new_wish);
		doneButton = (TextView) LayoutInflater.from(this).inflate(R.layout.actionbar_button_right, null);
		doneButton.setText("完成");
		// The inflated button is given the actionbar_right id so that the shared onClick switch
		// can route it.
		doneButton.setId(R.id.actionbar_right);
		doneButton.setOnClickListener(this);
		// The name is shown only when a store id was passed in.
		if (storeId != 0) {
			storeText.setText(storeName);
		}
		if (actionBar == null) {
			actionBar = getTopBar();
		}
		actionBar.resetToDefault();
		actionBar.setLeftVisible(true);
		actionBar.setRightView(doneButton);
		actionBar.setTitle("许愿");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wishes_new_store_name:
			// Request code 3; onActivityResult reads only the result code, not the request code.
			startActivityForResult(new Intent(this, ChooseStoreActivity.class), 3);
			break;
		case R.id.actionbar_right:
			// Checks run in order: store, empty text, then length.
			if (storeId == 0) {
				showToast("请选择商家");
			} else if (wishText.getText().toString().equals("")) {
				showToast("请许下你的愿望");
			} else if (wishText.length() >= 100) {
				showToast("许愿内容超出长度！");
			} else {
				wishContent = wishText.getText().toString();
				// A new dialog is created for each submission.
				loadingDialog = new LoadingDialog(this);
				loadingDialog.show();
				wishApi.setUserWishing(SessionManager.getInstance().getUser().getUid(), storeId, wishContent,
						new WishSubmitCallback(this));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("resultCode/(shopid) is " + resultCode);
		// Any non-zero result code is taken as the chosen store's id; 0, which is also
		// RESULT_CANCELED, counts as no choice.
		if (resultCode != 0) {
			storeId = resultCode;
			// The label text is read from ChooseStoreActivity.storeId, a static field of that
			// screen.
			storeText.setText(ChooseStoreActivity.storeId);
		} else {
			showToast("未选择商家");
		}
	}
}
