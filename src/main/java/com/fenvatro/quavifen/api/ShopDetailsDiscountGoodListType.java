package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.shore.ShopDetailsDiscountGood;

import java.util.ArrayList;

/**
 * Subclassing records ArrayList<ShopDetailsDiscountGood> as the superclass type argument, which
 * can be read at runtime.
 */
final class ShopDetailsDiscountGoodListType extends a_2<ArrayList<ShopDetailsDiscountGood>> {
  final ShopDetailsDiscountGoodListParser parser;

  ShopDetailsDiscountGoodListType(ShopDetailsDiscountGoodListParser parser) {
    this.parser = parser;
  }
}
