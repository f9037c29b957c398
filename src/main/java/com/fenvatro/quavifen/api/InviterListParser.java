package com.fenvatro.quavifen.api;

import com.a.a.w;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * Parses an inviter list response into ArrayList<InviterBean> through InviterListTypeToken.
 */
final class InviterListParser implements ResponseParser {

    final InvitationApi api;

    InviterListParser(final InvitationApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final w response) {
        return (ArrayList) api.api.parse(response, new InviterListTypeToken(this).b());
    }

}
