package com.fenvatro.quavifen.api;

import com.a.a.w;
import com.fenvatro.quavifen.model.mine.WishListBean;

import quavifen.lib.api.ResponseParser;

import java.util.ArrayList;

final class WishListBeanParser implements ResponseParser {
    final UserApi2 owner;
    
    WishListBeanParser(UserApi2 ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(w element) {
        // Unchecked cast. The token's type argument must stay ArrayList<WishListBean> to match it.
        // A new token is built on every call.
        return (ArrayList<WishListBean>) owner.gson.a(element, new WishListBeanTypeToken(this).b());
    }
}
