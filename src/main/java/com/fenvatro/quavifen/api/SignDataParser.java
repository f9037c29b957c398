/*
 * Deserializes a JSON element into a single SignData object, not a list, using the HomeApi's Gson
 * and the type from SignDataType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;
import com.fenvatro.quavifen.model.homepage.SignData;

import quavifen.lib.net.ResponseParser;

final class SignDataParser implements ResponseParser {
  final HomeApi client;

  SignDataParser(HomeApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (SignData)
        client.gson.fromJson(json, new SignDataType(this).getType());
  }
}
