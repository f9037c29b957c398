/*
 * Deserializes a JSON element into an ArrayList of Shop using the HomeApi's shared Gson and the
 * type from ShopListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class ShopListParser implements ResponseParser {
    final HomeApi client;

    ShopListParser(HomeApi client) {
        this.client = client;
    }

    @Override
    public final Object parse(JsonElement json) {
        return (ArrayList)
                client.gson.fromJson(json, new ShopListType(this).getType());
    }
}
