/*
 * Turns a JSON element into an ArrayList of CityBean by passing it to the HomeApi's Gson with the
 * list type captured by CityBeanListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class CityBeanListParser implements ResponseParser {
  final HomeApi client;

  CityBeanListParser(HomeApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList)
        client.gson.fromJson(json, new CityBeanListType(this).getType());
  }
}
