/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic type
 * ArrayList<BarCodeInfo>, which a plain class literal cannot carry because of erasure.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.BarCodeInfo;

import java.util.ArrayList;

final class BarCodeListTypeToken extends TypeToken<ArrayList<BarCodeInfo>> {

    final BarCodeListParser parser;

    BarCodeListTypeToken(final BarCodeListParser parser) {
        super();
        this.parser = parser;
    }

}
