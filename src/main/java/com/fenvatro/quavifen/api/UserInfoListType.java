/*
 * Captures ArrayList<UserInfo> in its generic superclass so getType() tells Gson to build UserInfo
 * elements.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.login.UserInfo;

import java.util.ArrayList;

final class UserInfoListType extends TypeToken<ArrayList<UserInfo>> {
  final UserInfoListParser parser;

  UserInfoListType(UserInfoListParser parser) {
    this.parser = parser;
  }
}
