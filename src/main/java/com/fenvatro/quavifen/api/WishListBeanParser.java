/*
 * Decodes the user wish list of UserApi.getUserWishing into an ArrayList of WishListBean using the
 * owner's Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.WishListBean;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class WishListBeanParser implements ResponseParser {
    final UserApi owner;
    
    WishListBeanParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
        // A JSON object instead of an array makes Gson throw.
        return (ArrayList<WishListBean>) owner.gson.fromJson(element, new WishListBeanTypeToken(this).getType());
    }
}
