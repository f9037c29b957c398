/*
 * Shows the current user's wish list and opens WishActivity to add a new wish. The list is loaded
 * in onCreate through UserApi, with WishListCallback handling the result. It is loaded again only
 * when WishActivity returns RESULT_OK for request 10011.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.WishListBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.MyWishAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

/**
 * 许愿
 */
public class WishListActivity extends QuavifenBaseActivity implements View.OnClickListener {
	private UserApi wishApi;
	private TopBar actionBar;

	ListView listView;
	ArrayList<WishListBean> wishes;
	MyWishAdapter adapter;

	private LinearLayout headerView;
	private ImageView addImage;
	ArrayList<WishListBean> wishItems;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wish_list);
		wishApi = new UserApi(this);
		loadingDialog = new LoadingDialog(this);
		// Inflated without a parent; it is installed below as the top bar's right view, and its
		// add image starts WishActivity.
		headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.actionbar_wish_image_add, null);
		addImage = headerView.findViewById(R.id.actionbar_wish_add);
		addImage.setOnClickListener(this);
		listView = findViewById(R.id.wish_list_list_view_shanjiajia);
		// Item taps are handled by WishListItemClickListener, which holds this activity.
		listView.setOnItemClickListener(new WishListItemClickListener(this));
		if (actionBar == null) {
			actionBar = getTopBar();
		}
		actionBar.resetToDefault();
		actionBar.setLeftVisible(true);
		actionBar.setRightView(headerView);
		actionBar.setTitle("我的许愿单");
		loadWishes();
	}

	/**
	 * Shows the loading dialog, then requests the session user's wishes; the response goes to
	 * WishListCallback.
	 */
	private void loadWishes() {
		loadingDialog.show();
		String uid = SessionManager.getInstance().getUser().getUid();
		wishApi.getUserWishing(uid, new WishListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_wish_add:
			// 10011 is the request code that onActivityResult checks before reloading.
			startActivityForResult(new Intent(this, WishActivity.class), 10011);
			break;
		default:
			break;
		}
	}

	/**
	 * 当从添加界面返回的时候
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled return or any other request code leaves the list as it is.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {// 只有从添加心愿返回的时候才刷新
			case 10011:
				loadWishes();
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}
}
