/*
 * Subclass whose type argument gives Gson ArrayList<PayPriceBean> through getType(); owner refers
 * back to PayPriceListParser.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shopcar.PayPriceBean;

import java.util.ArrayList;

final class PayPriceListTypeToken extends TypeToken<ArrayList<PayPriceBean>>{
    final PayPriceListParser owner;
    
    PayPriceListTypeToken(PayPriceListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
