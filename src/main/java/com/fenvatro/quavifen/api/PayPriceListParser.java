package com.fenvatro.quavifen.api;

import com.a.a.w;
import com.fenvatro.quavifen.model.shopcar.PayPriceBean;

import quavifen.lib.api.ResponseParser;

import java.util.ArrayList;

final class PayPriceListParser implements ResponseParser {
    final TradeApi owner;
    
    PayPriceListParser(TradeApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(w element) {
    	// Unchecked cast. The token's type argument must stay ArrayList<PayPriceBean> to match it.
    	// A new token is built per call.
    	return (ArrayList<PayPriceBean>) owner.gson.a(element, new PayPriceListTypeToken(this).b());
    }
}
