package com.fenvatro.quavifen.api;

import com.a.a.w;
import com.fenvatro.quavifen.model.shopcar.UnionPayTn;

import quavifen.lib.api.ResponseParser;

import java.util.ArrayList;

final class UnionPayTnListParser implements ResponseParser {
	final TradeApi owner;

	UnionPayTnListParser(TradeApi ownerInstance) {
		this.owner = ownerInstance;
	}

	@Override
	public final Object parse(w element) {
		// Unchecked cast. The token's type argument must stay ArrayList<UnionPayTn> to match it. A
		// new token is built per call.
		return (ArrayList<UnionPayTn>) owner.gson.a(element, new UnionPayTnListTypeToken(this).b());
	}
}
