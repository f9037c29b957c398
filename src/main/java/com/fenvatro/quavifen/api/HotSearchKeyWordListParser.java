/*
 * Deserializes a JSON element into an ArrayList of HotSearchKeyWord; the HomeApi supplies the Gson
 * instance and HotSearchKeyWordListType supplies the parameterized list type.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class HotSearchKeyWordListParser implements ResponseParser {
    final HomeApi client;

    HotSearchKeyWordListParser(HomeApi client) {
        this.client = client;
    }

    @Override
    public final Object parse(JsonElement json) {
        return (ArrayList)
                client.gson.fromJson(json, new HotSearchKeyWordListType(this).getType());
    }
}
