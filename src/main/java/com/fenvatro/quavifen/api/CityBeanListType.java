package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;

/**
 * Records ArrayList<CityBean> in the superclass type argument, readable at runtime.
 */
final class CityBeanListType extends a_2<ArrayList<CityBean>> {
  final CityBeanListParser parser;

  CityBeanListType(CityBeanListParser parser) {
    this.parser = parser;
  }
}
