package com.fenvatro.quavifen.api;

import com.a.a.w;

import java.util.ArrayList;

import quavifen.lib.net.ResponseParser;

final class UserMessageListParser implements ResponseParser {
  final HomeApi client;

  UserMessageListParser(HomeApi client) {
    this.client = client;
  }

  @Override
  public final Object parse(w json) {
    // Uses the HomeApi converter. The cast checks the list class only, not the UserMessage
    // elements.
    return (ArrayList)
        client.converter.a(json, new UserMessageListType(this).b());
  }
}
