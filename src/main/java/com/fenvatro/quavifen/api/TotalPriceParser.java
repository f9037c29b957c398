package com.fenvatro.quavifen.api;

import com.a.a.w;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * Parses a total price response into ArrayList<TotalPrice> through TotalPriceTypeToken.
 */
final class TotalPriceParser implements ResponseParser {

    final ShopCarApi api;

    TotalPriceParser(final ShopCarApi api) {
        super();
        this.api = api;
    }

    @Override
    public final Object parse(final w response) {
        return (ArrayList) api.api.parse(response, new TotalPriceTypeToken(this).b());
    }

}
