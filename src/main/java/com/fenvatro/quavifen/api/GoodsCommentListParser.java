/*
 * Deserializes a JSON element into an ArrayList of GoodsComment using the GoodsApi's shared Gson
 * and the type from GoodsCommentListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class GoodsCommentListParser implements ResponseParser {
  final GoodsApi client;

  GoodsCommentListParser(GoodsApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList)
        client.gson.fromJson(json, new GoodsCommentListType(this).getType());
  }
}
