/*
 * Deserializes a JSON element into one StoreManageGoodsResponse object using the GoodsApi's shared
 * Gson and the type from StoreManageGoodsResponseType; the cast matches that type, so it cannot
 * fail for a built object.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.shore.StoreManageGoodsResponse;

import quavifen.lib.net.ResponseParser;

final class StoreManageGoodsResponseParser implements ResponseParser {
  final GoodsApi client;

  StoreManageGoodsResponseParser(GoodsApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (StoreManageGoodsResponse)
        client.gson.fromJson(json, new StoreManageGoodsResponseType(this).getType());
  }
}
