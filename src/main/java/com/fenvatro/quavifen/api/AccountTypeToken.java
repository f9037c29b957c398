/*
 * Subclassing TypeToken fixes AccountBean as the type getType() reports; owner only records the
 * AccountParser that made it.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.AccountBean;

final class AccountTypeToken extends TypeToken<AccountBean>{
    final AccountParser owner;
    
    AccountTypeToken(AccountParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
