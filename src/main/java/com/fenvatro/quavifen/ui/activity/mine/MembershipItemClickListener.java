/*
 * Opens ShopDetailsActivity for the tapped membership, passing its shop id under "shop_id".
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvatro.quavifen.ui.activity.shore.ShopDetailsActivity;

final class MembershipItemClickListener implements AdapterView.OnItemClickListener {
	
	private final MembershipActivity activity;
	
	MembershipItemClickListener(MembershipActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		Intent intent = new Intent(activity, ShopDetailsActivity.class);
		// Positions index memberships while the adapter shows cachedMemberships. They agree
		// because MembershipLoadCallback copies one into the other in the same order.
		intent.putExtra("shop_id", activity.memberships.get(pos).getShopId());
		activity.startActivity(intent);
	}

}
