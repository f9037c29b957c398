package com.fenvatro.quavifen.api;

import com.a.a.w;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class ShopListParser implements ResponseParser {
    final HomeApi client;

    ShopListParser(HomeApi client) {
        this.client = client;
    }

    @Override
    public final Object parse(w json) {
        // Only the list class is checked here. Elements are trusted to the converter's output.
        return (ArrayList)
                client.converter.a(json, new ShopListType(this).b());
    }
}
