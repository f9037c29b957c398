/*
 * Turns an invitation JSON response into an ArrayList of InviterBean, using the owning
 * InvitationApi's Gson and the type from InviterListTypeToken.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class InviterListParser implements ResponseParser {

    final InvitationApi api;

    InviterListParser(final InvitationApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final JsonElement response) {
        return (ArrayList) api.gson.fromJson(response, new InviterListTypeToken(this).getType());
    }

}
