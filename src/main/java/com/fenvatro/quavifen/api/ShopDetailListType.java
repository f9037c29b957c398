/*
 * Captures ArrayList<ShopDetail> in its generic superclass so getType() tells Gson to build
 * ShopDetail elements.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.homepage.ShopDetail;

import java.util.ArrayList;

final class ShopDetailListType extends TypeToken<ArrayList<ShopDetail>> {
  final ShopDetailListParser parser;

  ShopDetailListType(ShopDetailListParser parser) {
    this.parser = parser;
  }
}
