package com.fenvatro.quavifen.api;

import com.a.a.w;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class SearchGoodListParser implements ResponseParser {
    final HomeApi client;

    SearchGoodListParser(HomeApi client) {
        this.client = client;
    }

    @Override
    public final Object parse(w json) {
        // The cast does not check element types. A null result is passed back as null.
        return (ArrayList)
                client.converter.a(json, new SearchGoodListType(this).b());
    }
}
