package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.shopcar.CheckOut;

/**
 * A subclass, so its supertype argument CheckOut stays visible at runtime.
 */
final class CheckoutTypeToken extends a_2<CheckOut> {

    final CheckoutParser parser;

    CheckoutTypeToken(final CheckoutParser parser) {
        super();
        this.parser = parser;
    }

}
