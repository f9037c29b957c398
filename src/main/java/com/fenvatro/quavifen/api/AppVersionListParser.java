/*
 * Decodes the reply of UserApi.getAppVersions into an ArrayList of AppVersionInfo using the Gson
 * of the owning UserApi.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.AppVersionInfo;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * 更新相关
 * 
 */
final class AppVersionListParser implements ResponseParser {
	final UserApi owner;

	AppVersionListParser(UserApi ownerInstance) {
		this.owner = ownerInstance;
	}

	@Override
	public final Object parse(JsonElement element) {
		// Only getType() of the token matters here.
		return (ArrayList<AppVersionInfo>) owner.gson.fromJson(element,
				new AppVersionListTypeToken(this).getType());
	}
}
