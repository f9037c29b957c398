/*
 * Decodes the reply of TradeApi.getTradePay into an ArrayList of PayPriceBean, using the Gson
 * reached through the owning TradeApi.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.shopcar.PayPriceBean;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class PayPriceListParser implements ResponseParser {
    final TradeApi owner;
    
    PayPriceListParser(TradeApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
    	// A null element returns null rather than an empty list.
    	return (ArrayList<PayPriceBean>) owner.gson.fromJson(element, new PayPriceListTypeToken(this).getType());
    }
}
