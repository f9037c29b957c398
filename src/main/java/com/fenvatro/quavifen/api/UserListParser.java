/*
 * Decodes the login reply of UserApi.getUserLogin into an ArrayList of User through the owner's
 * Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.login.User;

import quavifen.lib.net.ResponseParser;

import java.util.ArrayList;

final class UserListParser implements ResponseParser {
    final UserApi owner;
    
    UserListParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
    	// A null element yields null, not an empty list.
    	return (ArrayList<User>) owner.gson.fromJson(element, new UserListTypeToken(this).getType());
    }
}
