package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.shore.StoreManageGoodsResponse;

/**
 * Records StoreManageGoodsResponse itself, not a list, as the superclass type argument.
 */
final class StoreManageGoodsResponseType extends a_2<StoreManageGoodsResponse> {
  final StoreManageGoodsResponseParser parser;

  StoreManageGoodsResponseType(StoreManageGoodsResponseParser parser) {
    this.parser = parser;
  }
}
