/*
 * Subclasses Gson's TypeToken so that getType() yields the full generic type
 * ArrayList<OrderListBean> for reading order lists.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.OrderListBean;

import java.util.ArrayList;

final class OrderListTypeToken extends TypeToken<ArrayList<OrderListBean>>{

    final OrderListParser parser;

    OrderListTypeToken(final OrderListParser parser) {
        super();
        this.parser = parser;
    }

}
