/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic type
 * ArrayList<InviterBean>, which erasure would otherwise hide from Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.share.InviterBean;

import java.util.ArrayList;

final class InviterListTypeToken extends TypeToken<ArrayList<InviterBean>> {

    final InviterListParser parser;

    InviterListTypeToken(final InviterListParser parser) {
        super();
        this.parser = parser;
    }

}
