/*
 * Deserializes a JSON element into an ArrayList of UserInfo using the UserApi's Gson and the list
 * type from UserInfoListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class UserInfoListParser implements ResponseParser {
  final UserApi api;

  UserInfoListParser(UserApi api) {
    this.api = api;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList) api.gson.fromJson(json, new UserInfoListType(this).getType());
  }
}
