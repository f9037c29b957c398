package com.fenvatro.quavifen.api;

import com.a.a.w;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * Parses a send type response into ArrayList<SendTypeBean> through SendTypeTypeToken.
 */
final class SendTypeParser implements ResponseParser {

    final ShopCarApi api;

    SendTypeParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final w response) {
        return (ArrayList) api.api.parse(response, new SendTypeTypeToken(this).b());
    }

}
