package com.fenvatro.quavifen.api;

import com.a.a.w;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * Parses an updated cart response into ArrayList<ShopCarGoods> through UpdateCartTypeToken.
 */
final class UpdateCartParser implements ResponseParser {

    final ShopCarApi api;

    UpdateCartParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final w response) {
        return (ArrayList) api.api.parse(response, new UpdateCartTypeToken(this).b());
    }

}
