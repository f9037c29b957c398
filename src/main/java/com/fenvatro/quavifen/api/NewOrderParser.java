package com.fenvatro.quavifen.api;

import com.a.a.w;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * Parses a new order response into ArrayList<NewOrderBean> through NewOrderTypeToken.
 */
final class NewOrderParser implements ResponseParser {

    final ShopCarApi api;

    NewOrderParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final w response) {
        return (ArrayList) api.api.parse(response, new NewOrderTypeToken(this).b());
    }

}
