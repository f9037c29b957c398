/*
 * Captures ArrayList<HotSearchKeyWord> in its generic superclass, so getType() returns the full
 * parameterized type rather than a bare ArrayList for Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.homepage.HotSearchKeyWord;

import java.util.ArrayList;

final class HotSearchKeyWordListType extends TypeToken<ArrayList<HotSearchKeyWord>> {
    final HotSearchKeyWordListParser parser;

    HotSearchKeyWordListType(HotSearchKeyWordListParser parser) {
        this.parser = parser;
    }
}
