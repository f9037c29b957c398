/*
 * Gives Gson the type ArrayList<UnionPayTn>, taken from this subclass's type argument; owner is
 * the UnionPayTnListParser that made it.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shopcar.UnionPayTn;

import java.util.ArrayList;

final class UnionPayTnListTypeToken extends TypeToken<ArrayList<UnionPayTn>> {
  final UnionPayTnListParser owner;

  UnionPayTnListTypeToken(UnionPayTnListParser parserInstance) {
    super();
    this.owner = parserInstance;
  }
}
