/*
 * Turns a cart-price JSON response into an ArrayList of TotalPrice, using the owning ShopCarApi's
 * Gson and the type from TotalPriceTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class TotalPriceParser implements ResponseParser {

    final ShopCarApi api;

    TotalPriceParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (ArrayList) api.gson.fromJson(response, new TotalPriceTypeToken(this).getType());
    }

}
