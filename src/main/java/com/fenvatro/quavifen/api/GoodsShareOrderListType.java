package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.shore.GoodsShareOrder;

import java.util.ArrayList;

/**
 * The GoodsShareOrder element type lives in the superclass type argument, so it is not lost to
 * erasure.
 */
final class GoodsShareOrderListType extends a_2<ArrayList<GoodsShareOrder>> {
  final GoodsShareOrderListParser parser;

  GoodsShareOrderListType(GoodsShareOrderListParser parser) {
    this.parser = parser;
  }
}
