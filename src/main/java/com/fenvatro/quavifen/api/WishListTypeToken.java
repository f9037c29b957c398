package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.WishBean;

import java.util.ArrayList;

/**
 * 许愿池列表
 */

final class WishListTypeToken extends a_2<ArrayList<WishBean>>{
    final WishListParser owner;
    
    /**
     * The type argument must match the cast in WishListParser.parse.
     */
    WishListTypeToken(WishListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
