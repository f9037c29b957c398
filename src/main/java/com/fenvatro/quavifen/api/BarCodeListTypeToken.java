package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.BarCodeInfo;

import java.util.ArrayList;

/**
 * A subclass, so its supertype argument ArrayList<BarCodeInfo> stays visible at runtime.
 */
final class BarCodeListTypeToken extends a_2<ArrayList<BarCodeInfo>> {

    final BarCodeListParser parser;

    BarCodeListTypeToken(final BarCodeListParser parser) {
        super();
        this.parser = parser;
    }

}
