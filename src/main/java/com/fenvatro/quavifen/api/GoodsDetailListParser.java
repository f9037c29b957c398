/*
 * Deserializes a JSON element into an ArrayList of GoodsDetail using the GoodsApi's shared Gson
 * and the type from GoodsDetailListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class GoodsDetailListParser implements ResponseParser {
  final GoodsApi client;

  GoodsDetailListParser(GoodsApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList)
        client.gson.fromJson(json, new GoodsDetailListType(this).getType());
  }
}
