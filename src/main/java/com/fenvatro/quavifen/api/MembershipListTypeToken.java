package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.MembershipBean;

import java.util.ArrayList;

final class MembershipListTypeToken extends a_2<ArrayList<MembershipBean>>{
    final MembershipListParser owner;
    
    /**
     * The type argument must match the cast in MembershipListParser.parse.
     */
    MembershipListTypeToken(MembershipListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
