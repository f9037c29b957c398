/*
 * Supplies ArrayList<WishListBean> to Gson through getType(), which TypeToken derives from this
 * subclass; owner is the WishListBeanParser.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.WishListBean;

import java.util.ArrayList;

final class WishListBeanTypeToken extends TypeToken<ArrayList<WishListBean>>{
    final WishListBeanParser owner;
    
    WishListBeanTypeToken(WishListBeanParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
