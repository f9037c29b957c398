package com.fenvatro.quavifen.api;

import com.a.a.w;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class HotSearchKeyWordListParser implements ResponseParser {
    final HomeApi client;

    HotSearchKeyWordListParser(HomeApi client) {
        this.client = client;
    }

    @Override
    public final Object parse(w json) {
        // A fresh type object is built each call. A non-list result throws ClassCastException, and
        // null passes.
        return (ArrayList)
                client.converter.a(json, new HotSearchKeyWordListType(this).b());
    }
}
