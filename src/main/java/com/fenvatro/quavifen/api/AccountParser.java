/*
 * Decodes the reply of UserApi.getUserScoreLog into one AccountBean, using the owner's gson field.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.mine.AccountBean;

import quavifen.lib.net.ResponseParser;

/**
 * 账户信息
 */

final class AccountParser implements ResponseParser {
    final UserApi owner;
    
    AccountParser(UserApi ownerInstance) {
        this.owner = ownerInstance;
    }
    
    @Override
    public final Object parse(JsonElement element) {
        // A fresh token is made on each call only to supply the type, and a null element yields
        // null.
        return (AccountBean) owner.gson.fromJson(element, new AccountTypeToken(this).getType());
    }
}
