/*
 * Deserializes a JSON element into an ArrayList of SearchGood; the HomeApi provides the Gson and
 * SearchGoodListType provides the parameterized list type.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class SearchGoodListParser implements ResponseParser {
    final HomeApi client;

    SearchGoodListParser(HomeApi client) {
        this.client = client;
    }

    @Override
    public final Object parse(JsonElement json) {
        return (ArrayList)
                client.gson.fromJson(json, new SearchGoodListType(this).getType());
    }
}
