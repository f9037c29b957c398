/*
 * Decodes the membership reply of UserApi.getUserVip into an ArrayList of MembershipBean with the
 * owner's Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.MembershipBean;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class MembershipListParser implements ResponseParser {
    final UserApi owner;
    
    MembershipListParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
        // The token is rebuilt on each call; it only supplies the list type.
        return (ArrayList<MembershipBean>) owner.gson.fromJson(element, new MembershipListTypeToken(this).getType());
    }
}
