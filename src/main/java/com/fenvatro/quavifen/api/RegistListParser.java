/*
 * Deserializes a JSON element into an ArrayList of Regist using the UserApi's Gson and the type
 * from RegistListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class RegistListParser implements ResponseParser {
  final UserApi api;

  RegistListParser(UserApi api) {
    this.api = api;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList) api.gson.fromJson(json, new RegistListType(this).getType());
  }
}
