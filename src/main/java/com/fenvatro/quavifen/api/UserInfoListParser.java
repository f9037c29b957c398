package com.fenvatro.quavifen.api;

import com.a.a.w;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class UserInfoListParser implements ResponseParser {
  final UserApi2 api;

  UserInfoListParser(UserApi2 api) {
    this.api = api;
  }

  @Override
  public final Object parse(w json) {
    // The cast checks only the ArrayList class. A null result is returned unchanged.
    return (ArrayList) api.converter.a(json, new UserInfoListType(this).b());
  }
}
