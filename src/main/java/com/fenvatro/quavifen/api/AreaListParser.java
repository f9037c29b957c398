/*
 * Decodes the area list from UserApi.getAreas into ArrayList<AreaBean> with the owner's Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.AreaBean;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * 地址选择相关
 * 
 */
final class AreaListParser implements ResponseParser {
	final UserApi owner;

	AreaListParser(UserApi ownerInstance) {
		this.owner = ownerInstance;
	}

	@Override
	public final Object parse(JsonElement element) {
		// A null element makes parse return null instead of an empty list.
		return (ArrayList<AreaBean>) owner.gson.fromJson(element, new AreaListTypeToken(
				this).getType());
	}
}
