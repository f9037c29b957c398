package com.fenvatro.quavifen.api;

import com.a.a.w;
import com.fenvatro.quavifen.model.homepage.SignData;

import quavifen.lib.net.ResponseParser;

final class SignDataParser implements ResponseParser {
  final HomeApi client;

  SignDataParser(HomeApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(w json) {
    // This yields a single SignData, not a list. A wrong result type fails this cast, while null
    // passes through.
    return (SignData)
        client.converter.a(json, new SignDataType(this).b());
  }
}
