/*
 * Deserializes a JSON element into an ArrayList of SlideShow; the HomeApi supplies the Gson and
 * SlideShowListType supplies the parameterized list type.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class SlideShowListParser implements ResponseParser {
    final HomeApi client;

    SlideShowListParser(HomeApi client) {
        this.client = client;
    }

    @Override
    public final Object parse(JsonElement json) {
        return (ArrayList)
                client.gson.fromJson(json, new SlideShowListType(this).getType());
    }
}
