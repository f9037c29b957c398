/*
 * Supplies Gson with ArrayList<AdviceBean>, which the TypeToken constructor reads from this
 * class's generic superclass; owner points back at AdviceListParser.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.AdviceBean;

import java.util.ArrayList;

final class AdviceListTypeToken extends TypeToken<ArrayList<AdviceBean>>{
    final AdviceListParser owner;
    
    AdviceListTypeToken(AdviceListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
