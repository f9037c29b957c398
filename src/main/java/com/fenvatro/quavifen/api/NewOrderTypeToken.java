/*
 * Subclasses Gson's TypeToken so that getType() yields the full generic type
 * ArrayList<NewOrderBean> needed when reading a new order.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shopcar.NewOrderBean;

import java.util.ArrayList;

final class NewOrderTypeToken extends TypeToken<ArrayList<NewOrderBean>> {

    final NewOrderParser parser;

    NewOrderTypeToken(final NewOrderParser parser) {
        super();
        this.parser = parser;
    }

}
