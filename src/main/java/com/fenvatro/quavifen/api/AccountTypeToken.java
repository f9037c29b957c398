package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.AccountBean;

final class AccountTypeToken extends a_2<AccountBean>{
    final AccountParser owner;
    
    /**
     * The type argument must match the cast in AccountParser.parse.
     */
    AccountTypeToken(AccountParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
