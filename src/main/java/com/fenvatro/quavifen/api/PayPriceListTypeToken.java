package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.shopcar.PayPriceBean;

import java.util.ArrayList;

final class PayPriceListTypeToken extends a_2<ArrayList<PayPriceBean>>{
    final PayPriceListParser owner;
    
    /**
     * The type argument must match the cast in PayPriceListParser.parse.
     */
    PayPriceListTypeToken(PayPriceListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
