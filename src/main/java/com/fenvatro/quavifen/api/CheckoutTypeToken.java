/*
 * Subclasses Gson's TypeToken to supply the CheckOut type that CheckoutParser hands to Gson when
 * reading a response.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shopcar.CheckOut;

final class CheckoutTypeToken extends TypeToken<CheckOut> {

    final CheckoutParser parser;

    CheckoutTypeToken(final CheckoutParser parser) {
        super();
        this.parser = parser;
    }

}
