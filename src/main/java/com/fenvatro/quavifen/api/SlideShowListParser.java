package com.fenvatro.quavifen.api;

import com.a.a.w;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class SlideShowListParser implements ResponseParser {
    final HomeApi client;

    SlideShowListParser(HomeApi client) {
        this.client = client;
    }

    @Override
    public final Object parse(w json) {
        // Uses the converter of the HomeApi given at construction. Only the ArrayList class is
        // checked by the cast.
        return (ArrayList)
                client.converter.a(json, new SlideShowListType(this).b());
    }
}
