/*
 * Deserializes a JSON element into an ArrayList of ShopDetail using the GoodsApi's shared Gson and
 * the type from ShopDetailListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class ShopDetailListParser implements ResponseParser {
  final GoodsApi client;

  ShopDetailListParser(GoodsApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList)
        client.gson.fromJson(json, new ShopDetailListType(this).getType());
  }
}
