/*
 * Deserializes a JSON element into an ArrayList of GoodsShareOrder, using the GoodsApi's shared
 * Gson and the list type from GoodsShareOrderListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class GoodsShareOrderListParser implements ResponseParser {
  final GoodsApi client;

  GoodsShareOrderListParser(GoodsApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList)
        client.gson.fromJson(json, new GoodsShareOrderListType(this).getType());
  }
}
