package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.AdviceBean;

import java.util.ArrayList;

final class AdviceListTypeToken extends a_2<ArrayList<AdviceBean>>{
    final AdviceListParser owner;
    
    /**
     * The type argument must match the cast in AdviceListParser.parse.
     */
    AdviceListTypeToken(AdviceListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
