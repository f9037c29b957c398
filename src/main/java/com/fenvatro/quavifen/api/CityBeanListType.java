/*
 * Subclassing TypeToken with a concrete argument keeps ArrayList<CityBean> as its generic
 * superclass, so getType() lets Gson build CityBean elements.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;

final class CityBeanListType extends TypeToken<ArrayList<CityBean>> {
  final CityBeanListParser parser;

  CityBeanListType(CityBeanListParser parser) {
    this.parser = parser;
  }
}
