/*
 * Carries ArrayList<WishListBean>, the same type as WishListBeanTypeToken, read from this
 * subclass's type argument; owner records the creating parser.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.WishListBean;

import java.util.ArrayList;

final class WishListBeanCollectionTypeToken extends TypeToken<ArrayList<WishListBean>>{
    final WishListBeanCollectionParser owner;
    
    WishListBeanCollectionTypeToken(WishListBeanCollectionParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
