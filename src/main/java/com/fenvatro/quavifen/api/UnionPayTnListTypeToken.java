package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.shopcar.UnionPayTn;

import java.util.ArrayList;

final class UnionPayTnListTypeToken extends a_2<ArrayList<UnionPayTn>> {
  final UnionPayTnListParser owner;

  /**
   * The type argument must match the cast in UnionPayTnListParser.parse.
   */
  UnionPayTnListTypeToken(UnionPayTnListParser parserInstance) {
    super();
    this.owner = parserInstance;
  }
}
