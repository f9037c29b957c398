package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.homepage.HotSearchKeyWord;

import java.util.ArrayList;

/**
 * Carries ArrayList<HotSearchKeyWord> as the superclass type argument, readable at runtime.
 */
final class HotSearchKeyWordListType extends a_2<ArrayList<HotSearchKeyWord>> {
    final HotSearchKeyWordListParser parser;

    HotSearchKeyWordListType(HotSearchKeyWordListParser parser) {
        this.parser = parser;
    }
}
