/*
 * Captures ArrayList<ShopClassify> in its generic superclass, so getType() gives Gson the full
 * list type including its element class.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.homepage.ShopClassify;

import java.util.ArrayList;

final class ShopClassifyListType extends TypeToken<ArrayList<ShopClassify>> {
    final ShopClassifyListParser parser;

    ShopClassifyListType(ShopClassifyListParser parser) {
        this.parser = parser;
    }
}
