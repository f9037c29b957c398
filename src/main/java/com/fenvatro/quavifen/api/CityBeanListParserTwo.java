/*
 * Turns JSON into an ArrayList of CityBean with the HomeApi's Gson, using CityBeanListTypeTwo,
 * which captures the same list type as CityBeanListType.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class CityBeanListParserTwo implements ResponseParser {
  final HomeApi client;

  CityBeanListParserTwo(HomeApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(JsonElement json) {
    return (ArrayList)
        client.gson.fromJson(json, new CityBeanListTypeTwo(this).getType());
  }
}
