/*
 * Lets the user pick one of four share targets and opens a ShareDialog for it, carrying the scene,
 * link, image, name and extra text that the starting intent supplied. onCreate reads these extras
 * into fields, wires the four target layouts to this activity as click listener and sets up the
 * top bar. When no link came in, it shows a loading dialog and starts the inviter request, handing
 * this activity to InviterListener. onClick only maps the tapped layout to a platform menu id and
 * reads the fields at tap time.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.InvitationApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.widget.ShareDialog;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;

import quavifen.lib.ui.activity.TopBar;

/**
 * The share page: Sina Weibo, Tencent Weibo, WeChat or SMS, each through a ShareDialog. The
 * starters pass "type" (share scene, 2 = shop), "url", "img", "name" and "more"; without a url the
 * app's invitation link is fetched (InviterListener).
 */
public class InviterActivity extends QuavifenBaseActivity implements View.OnClickListener {

	private TopBar titleBar;
	LoadingDialog loadingDialog;
	String shareUrl;
	private int shareScene;
	private String imageUrl;
	private String name;
	private String more;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_page_inviter);
		// The share SDK is set up here, before any tap can open a ShareDialog.
		ShareSDK.initSDK(this);
		loadingDialog = new LoadingDialog(this);
		// A missing "type" extra gives scene 1.
		shareScene = getIntent().getIntExtra("type", 1);
		shareUrl = getIntent().getStringExtra("url");
		imageUrl = getIntent().getStringExtra("img");
		name = getIntent().getStringExtra("name");
		more = getIntent().getStringExtra("more");
		findViewById(R.id.share_type_sina_weiobo_layout).setOnClickListener(this);
		findViewById(R.id.share_type_tencent_weiobo_layout).setOnClickListener(this);
		findViewById(R.id.share_type_weixin_layout).setOnClickListener(this);
		findViewById(R.id.share_type_sms_layout).setOnClickListener(this);
		if (titleBar == null)
			titleBar = getTopBar();
		titleBar.resetToDefault();
		titleBar.setLeftVisible(true);
		titleBar.setTitle("分享");
		if (shareUrl == null) {
			loadingDialog.show();
			SessionManager session = SessionManager.getInstance();
			// A logged-out user is sent as an empty uid; the request is still made.
			new InvitationApi(this).getInviters(session.isLoggedIn() ? session.getUser().getUid() : "",
					new InviterListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		int platformId;
		switch (v.getId()) {
		case R.id.share_type_sina_weiobo_layout:
			platformId = R.id.id_share_to_sina_menu;
			break;
		case R.id.share_type_tencent_weiobo_layout:
			platformId = R.id.id_share_to_tencent_menu;
			break;
		case R.id.share_type_weixin_layout:
			platformId = R.id.id_share_to_wechat_menu;
			break;
		case R.id.share_type_sms_layout:
			platformId = R.id.id_share_to_sms_menu;
			break;
		default:
			return;
		}
		new ShareDialog(this, platformId, shareScene, shareUrl, imageUrl, name, more, null).show();
	}
}
