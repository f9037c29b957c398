package com.fenvatro.quavifen.api;

import com.a.a.w;
import com.fenvatro.quavifen.model.mine.MembershipBean;

import quavifen.lib.api.ResponseParser;

import java.util.ArrayList;

final class MembershipListParser implements ResponseParser {
    final UserApi2 owner;
    
    MembershipListParser(UserApi2 ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(w element) {
        // Unchecked cast. The token's type argument must stay ArrayList<MembershipBean> to match
        // it. A new token is built on every call.
        return (ArrayList<MembershipBean>) owner.gson.a(element, new MembershipListTypeToken(this).b());
    }
}
