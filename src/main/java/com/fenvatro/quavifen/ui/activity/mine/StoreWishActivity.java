/*
 * Loads the wishes for the logged-in owner's shop into a list. onCreate sets up the API, the
 * loading dialog and the list view, then calls loadWishes, which shows the dialog and sends the
 * request with StoreWishListCallback. The list, adapter and dialog fields are package-visible for
 * the helper classes.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Bundle;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.WishListBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.RefreshCallback;
import com.fenvatro.quavifen.ui.adapter2.WishListAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

/**
 * The customers' wishes for the owner's shop, each with the owner's comment and reply panels.
 * StoreWishListCallback fills the list; a successful submit reloads it.
 */
public class StoreWishActivity extends QuavifenBaseActivity {

	private TopBar titleBar;
	private UserApi wishApi;
	LoadingDialog loadingDialog;
	ArrayList<WishListBean> wishes;
	ArrayList<WishListBean> displayWishes;
	ListView listView;
	WishListAdapter wishAdapter;
	/**
	 * Built by the field initializer before onCreate runs, so it exists as soon as the activity is
	 * constructed.
	 */
	RefreshCallback refreshListener = new StoreWishRefreshListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_wish);
		wishApi = new UserApi(this);
		loadingDialog = new LoadingDialog(this);
		listView = findViewById(R.id.consumer_wish_list);
		if (titleBar == null)
			titleBar = getTopBar();
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("顾客心愿");
		loadWishes();
	}

	final void loadWishes() {
		// The dialog is shown before the request, so it is up while the answer is pending.
		// getUser() is dereferenced directly, so a user must be in the session.
		loadingDialog.show();
		wishApi.getShopWishing(SessionManager.getInstance().getUser().getmShopId(),
				new StoreWishListCallback(this));
	}
}
