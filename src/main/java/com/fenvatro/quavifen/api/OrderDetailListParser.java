/*
 * Turns an order-detail JSON response into an ArrayList of OrderDetailBean, using the owning
 * OrderApi's Gson and the type from OrderDetailListTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class OrderDetailListParser implements ResponseParser {

    final OrderApi api;

    OrderDetailListParser(final OrderApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (ArrayList) api.gson.fromJson(response, new OrderDetailListTypeToken(this).getType());
    }

}
