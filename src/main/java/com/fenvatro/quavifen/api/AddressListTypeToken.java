package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.AddressBean;

import java.util.ArrayList;

final class AddressListTypeToken extends a_2<ArrayList<AddressBean>>{
    final AddressListParser owner;
    
    /**
     * The type argument must match the cast in AddressListParser.parse.
     */
    AddressListTypeToken(AddressListParser parserInstance) {
        super();
        this.owner = parserInstance;
    }
}
