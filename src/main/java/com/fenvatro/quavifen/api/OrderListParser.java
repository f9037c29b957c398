/*
 * Turns an order-list JSON response into an ArrayList of OrderListBean, using the owning
 * OrderApi's Gson and the type from OrderListTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class OrderListParser implements ResponseParser {

    final OrderApi api;

    OrderListParser(final OrderApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (ArrayList) api.gson.fromJson(response, new OrderListTypeToken(this).getType());
    }

}
