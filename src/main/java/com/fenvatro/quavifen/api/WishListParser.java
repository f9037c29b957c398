/*
 * Decodes the reply of UserApi.setUserWishing into an ArrayList of WishBean with the owner's Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.WishBean;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class WishListParser implements ResponseParser {
    final UserApi owner;
    
    WishListParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
        // The token is made anew on each call, only for its type.
        return (ArrayList<WishBean>) owner.gson.fromJson(element, new WishListTypeToken(this).getType());
    }
}
