/*
 * Extends TypeToken with ArrayList<GoodsShareOrder> so the element type survives erasure and
 * getType() tells Gson which objects to build.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shore.GoodsShareOrder;

import java.util.ArrayList;

final class GoodsShareOrderListType extends TypeToken<ArrayList<GoodsShareOrder>> {
  final GoodsShareOrderListParser parser;

  GoodsShareOrderListType(GoodsShareOrderListParser parser) {
    this.parser = parser;
  }
}
