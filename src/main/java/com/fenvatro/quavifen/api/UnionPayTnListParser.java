/*
 * Decodes the payment reply of TradeApi.setTradeGotoPay into an ArrayList of UnionPayTn with the
 * Gson of the owning TradeApi.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.shopcar.UnionPayTn;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class UnionPayTnListParser implements ResponseParser {
	final TradeApi owner;

	UnionPayTnListParser(TradeApi ownerInstance) {
		this.owner = ownerInstance;
	}

	@Override
	public final Object parse(JsonElement element) {
		// Erasure leaves the cast checking only ArrayList.
		return (ArrayList<UnionPayTn>) owner.gson.fromJson(element, new UnionPayTnListTypeToken(this).getType());
	}
}
