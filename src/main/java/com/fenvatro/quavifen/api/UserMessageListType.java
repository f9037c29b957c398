/*
 * Extends TypeToken with ArrayList<UserMessage> so the element type survives erasure and getType()
 * tells Gson which objects to build.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.homepage.UserMessage;

import java.util.ArrayList;

final class UserMessageListType extends TypeToken<ArrayList<UserMessage>> {
  final UserMessageListParser parser;

  UserMessageListType(UserMessageListParser parser) {
    this.parser = parser;
  }
}
