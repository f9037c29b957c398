/*
 * Shows a points explanation page by loading an HTML file bundled in the app assets into a WebView
 * made in code, which becomes the whole content view.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;

public class IntegralExplainActivity extends QuavifenBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTopBar().setTitle("积分说明");
		final WebView webView = new WebView(this);
		webView.loadUrl("file:///android_asset/integration_explain.html");
		setContentView(webView);
	}
}
