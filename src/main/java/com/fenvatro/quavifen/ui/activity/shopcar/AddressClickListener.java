package com.fenvatro.quavifen.ui.activity.shopcar;

import android.content.Intent;
import android.view.View;

import com.fenvatro.quavifen.ui.activity.mine.AddressManageActivity;

/**
 * Opens the address list in select mode; the chosen address comes back in onActivityResult 23133.
 */
final class AddressClickListener implements View.OnClickListener {

	final QueryOrderActivity activity;

	AddressClickListener(QueryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, AddressManageActivity.class);
		intent.putExtra("flag_select_address", true);
		activity.startActivityForResult(intent, 23133);
	}
}
