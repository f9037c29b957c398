/*
 * Extends TypeToken with ArrayList<ShopDetailsDiscountGood> so the element type survives erasure
 * and getType() tells Gson to build ShopDetailsDiscountGood objects, not plain maps.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shore.ShopDetailsDiscountGood;

import java.util.ArrayList;

final class ShopDetailsDiscountGoodListType extends TypeToken<ArrayList<ShopDetailsDiscountGood>> {
  final ShopDetailsDiscountGoodListParser parser;

  ShopDetailsDiscountGoodListType(ShopDetailsDiscountGoodListParser parser) {
    this.parser = parser;
  }
}
