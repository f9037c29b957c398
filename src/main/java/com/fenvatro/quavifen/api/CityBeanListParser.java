package com.fenvatro.quavifen.api;

import com.a.a.w;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class CityBeanListParser implements ResponseParser {
  final HomeApi client;

  CityBeanListParser(HomeApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(w json) {
    // Same element type as CityBeanListParserTwo. Only the type object passed to the converter
    // differs.
    return (ArrayList)
        client.converter.a(json, new CityBeanListType(this).b());
  }
}
