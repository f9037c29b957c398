package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.homepage.SearchGood;

import java.util.ArrayList;

/**
 * Subclassing records ArrayList<SearchGood>, so the element type is visible at runtime.
 */
final class SearchGoodListType extends a_2<ArrayList<SearchGood>> {
    final SearchGoodListParser parser;

    SearchGoodListType(SearchGoodListParser parser) {
        this.parser = parser;
    }
}
