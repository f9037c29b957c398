/*
 * Decodes the reply of UserApi.getUserAddress into an ArrayList of AddressBean through the owner's
 * Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.AddressBean;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class AddressListParser implements ResponseParser {
    final UserApi owner;
    
    AddressListParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
        // Because of erasure the cast checks only ArrayList at runtime; the token decides the
        // element type.
        return (ArrayList<AddressBean>) owner.gson.fromJson(element, new AddressListTypeToken(this).getType());
    }
}
