/*
 * Gives Gson ArrayList<WishBean> from this subclass's type argument; owner records the
 * WishListParser that built it.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.WishBean;

import java.util.ArrayList;

/**
 * 许愿池列表
 */

final class WishListTypeToken extends TypeToken<ArrayList<WishBean>>{
    final WishListParser owner;
    
    WishListTypeToken(WishListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
