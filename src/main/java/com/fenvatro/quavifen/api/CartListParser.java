/*
 * Turns a cart JSON response into an ArrayList of ShopCarGoods, reading it with the owning
 * ShopCarApi's Gson and the type from CartListTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class CartListParser implements ResponseParser {

    final ShopCarApi api;

    CartListParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (ArrayList) api.gson.fromJson(response, new CartListTypeToken(this).getType());
    }

}
