/*
 * Loads the user's memberships for MembershipActivity and dismisses the loading dialog. It then
 * shows the failure message, a list built on a copy of the result, or a toast when there are none.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import com.fenvatro.quavifen.model.mine.MembershipBean;
import com.fenvatro.quavifen.ui.adapter2.MembershipAdapter;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class MembershipLoadCallback implements
		ResponseCallback<ArrayList<MembershipBean>> {

	private final MembershipActivity activity; 
	
	MembershipLoadCallback(MembershipActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<MembershipBean>> response) {
		activity.loadingDialog.cancel();
		if (response.isFailed()) {
			if (response.hasMessage()) {
				activity.showToast(response.getMessage());
			}
		} else {
			// memberships keeps the server list, which may be null, for the click listener.
			// cachedMemberships is the copy the new adapter displays.
			activity.memberships = response.getData();
			if (activity.memberships != null && activity.memberships.size() > 0) {
				activity.cachedMemberships = new ArrayList<MembershipBean>();
				activity.cachedMemberships.addAll(activity.memberships);
				activity.adapter = new MembershipAdapter(activity, activity.cachedMemberships);
				activity.listView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.showToast("你还不是任何商家的会员");
			}
		}
	}

}
