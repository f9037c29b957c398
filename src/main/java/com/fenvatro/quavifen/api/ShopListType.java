/*
 * Captures ArrayList<Shop> in its generic superclass so getType() tells Gson to build Shop
 * elements.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.homepage.Shop;

import java.util.ArrayList;

final class ShopListType extends TypeToken<ArrayList<Shop>> {
    final ShopListParser parser;

    ShopListType(ShopListParser parser) {
        this.parser = parser;
    }
}
