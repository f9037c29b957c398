package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.shopcar.SendTypeBean;

import java.util.ArrayList;

/**
 * A subclass, so its supertype argument ArrayList<SendTypeBean> stays visible at runtime.
 */
final class SendTypeTypeToken extends a_2<ArrayList<SendTypeBean>> {

    final SendTypeParser parser;

    SendTypeTypeToken(final SendTypeParser parser) {
        super();
        this.parser = parser;
    }

}
