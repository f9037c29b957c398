/*
 * Carries the generic type ArrayList<GoodsCollection>, which TypeToken reads from this subclass's
 * declaration so Gson builds the right element type.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.GoodsCollection;

import java.util.ArrayList;

final class GoodsCollectionListTypeToken extends TypeToken<ArrayList<GoodsCollection>>{
    final GoodsCollectionListParser owner;
    
    GoodsCollectionListTypeToken(GoodsCollectionListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
