/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic type
 * ArrayList<TotalPrice>, which erasure would otherwise hide from Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shopcar.TotalPrice;

import java.util.ArrayList;

final class TotalPriceTypeToken extends TypeToken<ArrayList<TotalPrice>> {

    final TotalPriceParser parser;

    TotalPriceTypeToken(final TotalPriceParser parser) {
        super();
        this.parser = parser;
    }

}
