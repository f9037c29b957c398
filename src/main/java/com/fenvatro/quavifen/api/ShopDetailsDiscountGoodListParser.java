package com.fenvatro.quavifen.api;

import com.a.a.w;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class ShopDetailsDiscountGoodListParser implements ResponseParser {
  final GoodsApi client;

  ShopDetailsDiscountGoodListParser(GoodsApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(w json) {
    // A fresh type object is built on every parse call. Only the ArrayList part of the cast is
    // checked at runtime.
    return (ArrayList)
            client.converter.a(json, new ShopDetailsDiscountGoodListType(this).b());
  }
}
