/*
 * Deserializes a JSON element into an ArrayList of ShopDetailsDiscountGood; the GoodsApi supplies
 * the Gson and ShopDetailsDiscountGoodListType supplies the parameterized list type.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class ShopDetailsDiscountGoodListParser implements ResponseParser {
  final GoodsApi client;

  ShopDetailsDiscountGoodListParser(GoodsApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList)
            client.gson.fromJson(json, new ShopDetailsDiscountGoodListType(this).getType());
  }
}
