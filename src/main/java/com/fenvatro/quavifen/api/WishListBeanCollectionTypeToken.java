package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.WishListBean;

import java.util.ArrayList;

final class WishListBeanCollectionTypeToken extends a_2<ArrayList<WishListBean>>{
    final WishListBeanCollectionParser owner;
    
    /**
     * The type argument must match the cast in WishListBeanCollectionParser.parse.
     */
    WishListBeanCollectionTypeToken(WishListBeanCollectionParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
