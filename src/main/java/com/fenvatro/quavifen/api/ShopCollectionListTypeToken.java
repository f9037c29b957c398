/*
 * Supplies ArrayList<ShopCollection> as the target type; TypeToken reads it from this class's
 * generic superclass, and owner records the creating parser.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.ShopCollection;

import java.util.ArrayList;

final class ShopCollectionListTypeToken extends TypeToken<ArrayList<ShopCollection>>{
    final ShopCollectionListParser owner;
    
    ShopCollectionListTypeToken(ShopCollectionListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
