/*
 * Turns an updated-cart JSON response into an ArrayList of ShopCarGoods, using the owning
 * ShopCarApi's Gson and the type from UpdateCartTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class UpdateCartParser implements ResponseParser {

    final ShopCarApi api;

    UpdateCartParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (ArrayList) api.gson.fromJson(response, new UpdateCartTypeToken(this).getType());
    }

}
