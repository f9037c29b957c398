package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.homepage.ShopDetail;

import java.util.ArrayList;

/**
 * The ShopDetail list type argument stays readable in this class's generic superclass, because
 * erasure does not remove superclass type arguments.
 */
final class ShopDetailListType extends a_2<ArrayList<ShopDetail>> {
  final ShopDetailListParser parser;

  ShopDetailListType(ShopDetailListParser parser) {
    this.parser = parser;
  }
}
