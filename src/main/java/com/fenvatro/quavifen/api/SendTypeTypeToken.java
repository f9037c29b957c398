/*
 * Subclasses Gson's TypeToken so that getType() yields the full generic type
 * ArrayList<SendTypeBean> for reading delivery methods.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shopcar.SendTypeBean;

import java.util.ArrayList;

final class SendTypeTypeToken extends TypeToken<ArrayList<SendTypeBean>> {

    final SendTypeParser parser;

    SendTypeTypeToken(final SendTypeParser parser) {
        super();
        this.parser = parser;
    }

}
