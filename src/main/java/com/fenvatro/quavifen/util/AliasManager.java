package com.fenvatro.quavifen.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenvatro.quavifen.SessionManager;

import java.util.Set;

/**
 * Binds the push alias (the user's uid) and records in the session whether it is bound.
 */
public final class AliasManager {

	public static void setAlias(Context context, String uid) {
		JPushInterface.setAlias(context, uid, new TagAliasCallback() {
			@Override
			public void gotResult(int code, String alias, Set<String> tags) {
				SessionManager.getInstance().setBindAlias(code == 0);
			}
		});
	}
}
