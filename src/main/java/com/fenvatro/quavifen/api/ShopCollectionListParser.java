package com.fenvatro.quavifen.api;

import com.a.a.w;
import com.fenvatro.quavifen.model.mine.ShopCollection;

import quavifen.lib.api.ResponseParser;

import java.util.ArrayList;

/**
 * 店铺收藏列表
 */

final class ShopCollectionListParser implements ResponseParser {
    final UserApi2 owner;
    
    ShopCollectionListParser(UserApi2 ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(w element) {
        // Unchecked cast. The token's type argument must stay ArrayList<ShopCollection> to match
        // it. A new token is built per call.
        return (ArrayList<ShopCollection>) owner.gson.a(element, new ShopCollectionListTypeToken(this).b());
    }
}
