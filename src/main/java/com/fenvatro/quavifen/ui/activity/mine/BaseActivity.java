/*
 * Shows the activity_base layout under a top bar titled "base", with the back button visible. The
 * class has no other behaviour.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Bundle;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import quavifen.lib.ui.activity.TopBar;

public class BaseActivity extends QuavifenBaseActivity {
	private TopBar topBar;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_base);
		if(topBar == null){
			topBar = createTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle("base");
	}
}
