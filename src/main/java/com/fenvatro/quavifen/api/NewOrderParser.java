/*
 * Turns a new-order JSON response into an ArrayList of NewOrderBean, using the owning ShopCarApi's
 * Gson and the type from NewOrderTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class NewOrderParser implements ResponseParser {

    final ShopCarApi api;

    NewOrderParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (ArrayList) api.gson.fromJson(response, new NewOrderTypeToken(this).getType());
    }

}
