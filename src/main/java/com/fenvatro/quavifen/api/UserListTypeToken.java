/*
 * Lets Gson target ArrayList<User>, which TypeToken reads from this subclass's declaration; owner
 * points at UserListParser.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.login.User;

import java.util.ArrayList;

final class UserListTypeToken extends TypeToken<ArrayList<User>>{
    final UserListParser owner;
    
    UserListTypeToken(UserListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
