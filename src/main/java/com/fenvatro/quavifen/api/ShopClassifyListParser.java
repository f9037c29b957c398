/*
 * Deserializes a JSON element into an ArrayList of ShopClassify; the HomeApi provides the Gson and
 * ShopClassifyListType provides the parameterized list type Gson needs.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class ShopClassifyListParser implements ResponseParser {
    final HomeApi client;

    ShopClassifyListParser(HomeApi client) {
        this.client = client;
    }

    @Override
    public final Object parse(JsonElement json) {
        return (ArrayList)
                client.gson.fromJson(json, new ShopClassifyListType(this).getType());
    }
}
