package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.WishListBean;

import java.util.ArrayList;

final class WishListBeanTypeToken extends a_2<ArrayList<WishListBean>>{
    final WishListBeanParser owner;
    
    /**
     * The type argument must match the cast in WishListBeanParser.parse.
     */
    WishListBeanTypeToken(WishListBeanParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
