/*
 * Turns a JSON response into an ArrayList of BarCodeInfo, using the owning OrderApi's Gson
 * instance and the generic list type captured by BarCodeListTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class BarCodeListParser implements ResponseParser {

    final OrderApi api;

    BarCodeListParser(final OrderApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (ArrayList) api.gson.fromJson(response, new BarCodeListTypeToken(this).getType());
    }

}
