/*
 * Captures ArrayList<CityBean> through its generic superclass so getType() returns the full list
 * type for CityBeanListParserTwo's Gson call.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;

final class CityBeanListTypeTwo extends TypeToken<ArrayList<CityBean>> {
  final CityBeanListParserTwo parser;

  CityBeanListTypeTwo(CityBeanListParserTwo parser) {
    this.parser = parser;
  }
}
