/*
 * Tells Gson to build ArrayList<MembershipBean>, the type argument read from this subclass; owner
 * is the MembershipListParser that created it.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.MembershipBean;

import java.util.ArrayList;

final class MembershipListTypeToken extends TypeToken<ArrayList<MembershipBean>>{
    final MembershipListParser owner;
    
    MembershipListTypeToken(MembershipListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
