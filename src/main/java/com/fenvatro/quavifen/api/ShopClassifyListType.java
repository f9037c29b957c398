package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.homepage.ShopClassify;

import java.util.ArrayList;

/**
 * Carries ArrayList<ShopClassify> as the superclass type argument, where it survives erasure.
 */
final class ShopClassifyListType extends a_2<ArrayList<ShopClassify>> {
    final ShopClassifyListParser parser;

    ShopClassifyListType(ShopClassifyListParser parser) {
        this.parser = parser;
    }
}
