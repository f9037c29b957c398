package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.share.InviterBean;

import java.util.ArrayList;

/**
 * A subclass, so its supertype argument ArrayList<InviterBean> stays visible at runtime.
 */
final class InviterListTypeToken extends a_2<ArrayList<InviterBean>> {

    final InviterListParser parser;

    InviterListTypeToken(final InviterListParser parser) {
        super();
        this.parser = parser;
    }

}
