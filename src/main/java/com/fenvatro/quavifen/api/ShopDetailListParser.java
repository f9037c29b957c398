package com.fenvatro.quavifen.api;

import com.a.a.w;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class ShopDetailListParser implements ResponseParser {
  final GoodsApi client;

  ShopDetailListParser(GoodsApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(w json) {
    // The raw cast checks only that the result is an ArrayList, not its element type; a null
    // result passes through unchanged.
    return (ArrayList)
        client.converter.a(json, new ShopDetailListType(this).b());
  }
}
