/*
 * Shows the current user's membership benefits in a list. onCreate shows a loading dialog and asks
 * UserApi.getUserVip for the session user's uid, with MembershipLoadCallback receiving the reply.
 * It then attaches MembershipItemClickListener to the list and sets up the top bar with a back
 * arrow and a fixed title.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Bundle;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.MembershipBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.MembershipAdapter;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;

public class MembershipActivity extends QuavifenBaseActivity {
	private UserApi mineApi = null;
	ArrayList<MembershipBean> memberships = null;
	ArrayList<MembershipBean> cachedMemberships = null;
	MembershipAdapter adapter = null;
	ListView listView = null;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_activity);
		mineApi = new UserApi(this);
		memberships = new ArrayList<MembershipBean>();

		loadingDialog = new LoadingDialog(this);
		listView = findViewById(R.id.vipListView);
		// The dialog is shown before the request is sent, so it is already up when
		// MembershipLoadCallback gets the reply.
		loadingDialog.show();
		mineApi.getUserVip(SessionManager.getInstance().getUser().getUid(),
				new MembershipLoadCallback(this));
		listView.setOnItemClickListener(new MembershipItemClickListener(this));

		// titleBar has no initializer, so on a fresh create it is null and comes from getTopBar.
		if (titleBar == null) {
			titleBar = getTopBar();
		}
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("会员特权");

	}

	private TopBar titleBar;

}
