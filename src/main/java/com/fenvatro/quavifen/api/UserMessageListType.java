package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.homepage.UserMessage;

import java.util.ArrayList;

/**
 * The UserMessage list type is kept in the generic superclass, where erasure does not remove it.
 */
final class UserMessageListType extends a_2<ArrayList<UserMessage>> {
  final UserMessageListParser parser;

  UserMessageListType(UserMessageListParser parser) {
    this.parser = parser;
  }
}
