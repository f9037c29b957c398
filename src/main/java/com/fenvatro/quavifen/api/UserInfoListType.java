package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.login.UserInfo;

import java.util.ArrayList;

/**
 * Records ArrayList<UserInfo> in the generic superclass, where it survives erasure.
 */
final class UserInfoListType extends a_2<ArrayList<UserInfo>> {
  final UserInfoListParser parser;

  UserInfoListType(UserInfoListParser parser) {
    this.parser = parser;
  }
}
