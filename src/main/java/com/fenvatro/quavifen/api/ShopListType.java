package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.homepage.Shop;

import java.util.ArrayList;

/**
 * The Shop element type is fixed in the generic superclass, which erasure leaves readable.
 */
final class ShopListType extends a_2<ArrayList<Shop>> {
    final ShopListParser parser;

    ShopListType(ShopListParser parser) {
        this.parser = parser;
    }
}
