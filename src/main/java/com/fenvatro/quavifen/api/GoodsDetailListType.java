/*
 * Captures ArrayList<GoodsDetail> in its generic superclass, letting getType() give Gson the
 * element type it must build.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shore.GoodsDetail;

import java.util.ArrayList;

final class GoodsDetailListType extends TypeToken<ArrayList<GoodsDetail>> {
  final GoodsDetailListParser parser;

  GoodsDetailListType(GoodsDetailListParser parser) {
    this.parser = parser;
  }
}
