/*
 * Extends TypeToken with ArrayList<GoodsComment> so the element type survives erasure and
 * getType() tells Gson to build GoodsComment objects.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.shore.GoodsComment;

import java.util.ArrayList;

final class GoodsCommentListType extends TypeToken<ArrayList<GoodsComment>> {
  final GoodsCommentListParser parser;

  GoodsCommentListType(GoodsCommentListParser parser) {
    this.parser = parser;
  }
}
