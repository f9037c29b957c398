package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;

import java.util.ArrayList;

/**
 * A subclass, so its supertype argument ArrayList<ShopCarGoods> stays visible at runtime.
 */
final class UpdateCartTypeToken extends a_2<ArrayList<ShopCarGoods>> {

    final UpdateCartParser parser;

    UpdateCartTypeToken(final UpdateCartParser parser) {
        super();
        this.parser = parser;
    }

}
