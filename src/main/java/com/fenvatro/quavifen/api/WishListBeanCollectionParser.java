/*
 * Decodes the shop wish list of UserApi.getShopWishing into an ArrayList of WishListBean;
 * WishListBeanParser produces the same type for getUserWishing.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.WishListBean;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class WishListBeanCollectionParser implements ResponseParser {
    final UserApi owner;
    
    WishListBeanCollectionParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
        // Uses the owner UserApi's Gson with a fresh token per call.
        return (ArrayList<WishListBean>) owner.gson.fromJson(element, new WishListBeanCollectionTypeToken(this).getType());
    }
}
