package com.fenvatro.quavifen.api;

import com.a.a.w;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * Parses a cart response into ArrayList<ShopCarGoods> through CartListTypeToken.
 */
final class CartListParser implements ResponseParser {

    final ShopCarApi api;

    CartListParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final w response) {
        return (ArrayList) api.api.parse(response, new CartListTypeToken(this).b());
    }

}
