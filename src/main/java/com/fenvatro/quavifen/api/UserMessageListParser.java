/*
 * Deserializes a JSON element into an ArrayList of UserMessage using the HomeApi's shared Gson and
 * the type from UserMessageListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class UserMessageListParser implements ResponseParser {
  final HomeApi client;

  UserMessageListParser(HomeApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList)
        client.gson.fromJson(json, new UserMessageListType(this).getType());
  }
}
