/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic type
 * ArrayList<OrderDetailBean>, which a plain class literal cannot express.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.OrderDetailBean;

import java.util.ArrayList;

final class OrderDetailListTypeToken extends TypeToken<ArrayList<OrderDetailBean>> {

    final OrderDetailListParser parser;

    OrderDetailListTypeToken(final OrderDetailListParser parser) {
        super();
        this.parser = parser;
    }

}
