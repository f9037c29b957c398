package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.GoodsCollection;

import java.util.ArrayList;

final class GoodsCollectionListTypeToken extends a_2<ArrayList<GoodsCollection>>{
    final GoodsCollectionListParser owner;
    
    /**
     * The type argument must match the cast in GoodsCollectionListParser.parse.
     */
    GoodsCollectionListTypeToken(GoodsCollectionListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
