/*
 * Extends TypeToken with ArrayList<SearchGood> so the element type survives erasure and getType()
 * tells Gson which objects to build.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.homepage.SearchGood;

import java.util.ArrayList;

final class SearchGoodListType extends TypeToken<ArrayList<SearchGood>> {
    final SearchGoodListParser parser;

    SearchGoodListType(SearchGoodListParser parser) {
        this.parser = parser;
    }
}
