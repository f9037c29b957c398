package com.fenvatro.quavifen.api;

import com.a.a.w;
import com.fenvatro.quavifen.model.mine.AreaBean;

import quavifen.lib.api.ResponseParser;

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
	public final Object parse(w element) {
		// Unchecked cast. The token's type argument must stay ArrayList<AreaBean> to match it. A
		// new token is built on every call.
		return (ArrayList<AreaBean>) owner.gson.a(element, new AreaListTypeToken(
				this).b());
	}
}
