package com.fenvatro.quavifen.api;

import com.a.a.w;
import com.fenvatro.quavifen.model.mine.AccountBean;

import quavifen.lib.api.ResponseParser;

/**
 * 账户信息
 */

final class AccountParser implements ResponseParser {
    final UserApi2 owner;
    
    AccountParser(UserApi2 ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(w element) {
        // A single object, not a list. The cast must match AccountTypeToken's type argument.
        return (AccountBean) owner.gson.a(element, new AccountTypeToken(this).b());
    }
}
