/*
 * Subclassing TypeToken captures ArrayList<AddressBean> as the type getType() reports, which a
 * class literal cannot carry; owner keeps the creating parser.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.AddressBean;

import java.util.ArrayList;

final class AddressListTypeToken extends TypeToken<ArrayList<AddressBean>>{
    final AddressListParser owner;
    
    AddressListTypeToken(AddressListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
