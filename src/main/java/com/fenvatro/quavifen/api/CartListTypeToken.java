/*
 * Subclasses Gson's TypeToken so that getType() yields the full generic type
 * ArrayList<ShopCarGoods> for deserializing the cart list.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shopcar.ShopCarGoods;

import java.util.ArrayList;

final class CartListTypeToken extends TypeToken<ArrayList<ShopCarGoods>> {

    final CartListParser parser;

    CartListTypeToken(final CartListParser parser) {
        super();
        this.parser = parser;
    }

}
