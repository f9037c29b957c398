package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.ShopCollection;

import java.util.ArrayList;

final class ShopCollectionListTypeToken extends a_2<ArrayList<ShopCollection>>{
    final ShopCollectionListParser owner;
    
    /**
     * The type argument must match the cast in ShopCollectionListParser.parse.
     */
    ShopCollectionListTypeToken(ShopCollectionListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
