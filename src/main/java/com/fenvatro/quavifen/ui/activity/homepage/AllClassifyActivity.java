/*
 * Shows every shop category in a list. onCreate sets the layout and title, shows a loading dialog,
 * then asks HomeApi for the shop classes and hands the reply to a ClassifyLoadCallback built with
 * this activity.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.os.Bundle;
import android.widget.ListView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter.SubClassifySelectListener;

import quavifen.lib.widget.LoadingProgressDialog;

public class AllClassifyActivity extends QuavifenBaseActivity {

	private HomeApi apiClient;

	/**
	 * Package-private, so classes in this package that are given the activity, such as the
	 * callback, can read it.
	 */
	ListView classifyList;

	SubClassifySelectListener subClassifyListener = new ClassifySelectListener(this);

	LoadingProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_classify_activity);
		getTopBar().setTitle(R.string.sort_classify);
		loadingDialog = LoadingProgressDialog.create(this, "", "数据正在加载中...");

		apiClient = new HomeApi(this);
		classifyList = findViewById(R.id.list);
		// The dialog is shown before the request starts, so it is already up while the reply is
		// awaited.
		loadingDialog.show();
		apiClient.getShopClasses(new ClassifyLoadCallback(this));
	}
}
