/*
 * Shows a shop's introduction as HTML in a WebView created in code. It puts a share button on the
 * top bar, and that button's listener gets this activity, which holds the url, picture, name and
 * extra text passed by the caller. Everything except the title depends on the introduce_str extra;
 * without it no content view is set.
 */
package com.fenvatro.quavifen.ui.activity.shore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;

/**
 * 该类显示商铺的简介
 */
public class ShopIntroduceActivity extends QuavifenBaseActivity {

	/**
	 * Set as the WebView's default text encoding; mimeType declares the same charset.
	 */
	private String encoding = "UTF-8";
	private String mimeType = "text/html; charset=UTF-8";
	private String introduceHtml;
	private ImageView backButton;
	String shopUrl, shopPicUrl, shopName, moreInfo;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTopBar().setTitle("店铺介绍");
		Intent shopIntent = getIntent();
		if (null != shopIntent && shopIntent.hasExtra("introduce_str")) {
			introduceHtml = shopIntent.getStringExtra("introduce_str");
			shopUrl = shopIntent.getStringExtra("url");
			shopPicUrl = shopIntent.getStringExtra("img");
			shopName = shopIntent.getStringExtra("name");
			moreInfo = shopIntent.getStringExtra("more");
			WebView webView = new WebView(this);
			WebSettings webSettings = webView.getSettings();
			// Wide viewport plus overview mode zoom the page out to fit the screen width.
			// Single-column layout and the zoom settings keep the text readable when users zoom
			// in.
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setSupportZoom(true);
			webSettings.setDefaultTextEncodingName(encoding);
			// Passing null rather than base64 makes the WebView treat the data as URL-encoded
			// text.
			webView.loadData(introduceHtml, mimeType, null);
			setContentView(webView);
			// Named backButton, but it carries the share icon and ShareLinkClickListener.
			backButton = (ImageView) LayoutInflater.from(this).inflate(
					R.layout.ic_top_share_layout, null);
			backButton.setImageResource(R.drawable.action_share_applist);
			backButton.setOnClickListener(new ShareLinkClickListener(this));
			getTopBar().setRightView(backButton);
		}

	}

}
