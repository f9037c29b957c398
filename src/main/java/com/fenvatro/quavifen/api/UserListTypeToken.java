package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.login.User;

import java.util.ArrayList;

final class UserListTypeToken extends a_2<ArrayList<User>>{
    final UserListParser owner;
    
    /**
     * The type argument must match the cast in UserListParser.parse.
     */
    UserListTypeToken(UserListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
