/*
 * Turns a checkout JSON response into a single CheckOut object, not a list, using the owning
 * ShopCarApi's Gson and the type from CheckoutTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.shopcar.CheckOut;

import quavifen.lib.net.ResponseParser;

final class CheckoutParser implements ResponseParser {

    final ShopCarApi api;

    CheckoutParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (CheckOut) api.gson.fromJson(response, new CheckoutTypeToken(this).getType());
    }

}
