/*
 * Turns the reply of UserApi.getServiceAdvice into an ArrayList of AdviceBean through the owner's
 * Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.AdviceBean;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class AdviceListParser implements ResponseParser {
    final UserApi owner;
    
    AdviceListParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
        // A JSON object in place of an array makes Gson throw instead of returning a list.
        return (ArrayList<AdviceBean>) owner.gson.fromJson(element, new AdviceListTypeToken(this).getType());
    }
}
