/*
 * Decodes the favourite-shops reply of UserApi.getCollectionShopList into an ArrayList of
 * ShopCollection through the owning UserApi's Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.ShopCollection;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

/**
 * 店铺收藏列表
 */

final class ShopCollectionListParser implements ResponseParser {
    final UserApi owner;
    
    ShopCollectionListParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
        // A JSON object in place of an array makes Gson throw.
        return (ArrayList<ShopCollection>) owner.gson.fromJson(element, new ShopCollectionListTypeToken(this).getType());
    }
}
