package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.OrderDetailBean;

import java.util.ArrayList;

/**
 * A subclass, so its supertype argument ArrayList<OrderDetailBean> stays visible at runtime.
 */
final class OrderDetailListTypeToken extends a_2<ArrayList<OrderDetailBean>> {

    final OrderDetailListParser parser;

    OrderDetailListTypeToken(final OrderDetailListParser parser) {
        super();
        this.parser = parser;
    }

}
