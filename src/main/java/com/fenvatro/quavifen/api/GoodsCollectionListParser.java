/*
 * Decodes the favourite-goods reply of UserApi.getCollectionItemList into an ArrayList of
 * GoodsCollection, via the Gson held by UserApi.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.GoodsCollection;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * 商品收藏
 */

final class GoodsCollectionListParser implements ResponseParser {
    final UserApi owner;
    
    GoodsCollectionListParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
        // The cast is unchecked: at runtime only the ArrayList part is verified.
        return (ArrayList<GoodsCollection>) owner.gson.fromJson(element, new GoodsCollectionListTypeToken(this).getType());
    }
}
