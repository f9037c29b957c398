/*
 * Turns a delivery-method JSON response into an ArrayList of SendTypeBean, using the owning
 * ShopCarApi's Gson and the type from SendTypeTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class SendTypeParser implements ResponseParser {

    final ShopCarApi api;

    SendTypeParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (ArrayList) api.gson.fromJson(response, new SendTypeTypeToken(this).getType());
    }

}
