/*
 * Wraps the StoreManageGoodsResponse class as a TypeToken so StoreManageGoodsResponseParser can
 * hand its Type to Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shore.StoreManageGoodsResponse;

final class StoreManageGoodsResponseType extends TypeToken<StoreManageGoodsResponse> {
  final StoreManageGoodsResponseParser parser;

  StoreManageGoodsResponseType(StoreManageGoodsResponseParser parser) {
    this.parser = parser;
  }
}
