/*
 * Completes a login for LoginActivity. On success it saves the first returned user in the
 * SessionManager singleton and passes the user's uid to AliasManager.setAlias. It then shows the
 * user's message and finishes with RESULT_OK.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.login.User;
import com.fenvatro.quavifen.util.AliasManager;

import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;

final class LoginResultCallback implements ResponseCallback<ArrayList<User>> {
	
	private final LoginActivity activity;
	
	LoginResultCallback(LoginActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(ApiResponse<ArrayList<User>> response) {
		if (response.isFailed()) {
			if (response.hasMessage()) {
				activity.showToast(response.getMessage());
			}
		} else {
			SessionManager sessionManager = SessionManager.getInstance();
			// Success relies on the data holding at least one user, and only element 0 is used.
			User user = response.getData().get(0);
			sessionManager.saveUser(user);
			AliasManager.setAlias(activity.getApplicationContext(), user.getUid());
			activity.showToast(user.getMsg());
			Intent intent = new Intent();
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
