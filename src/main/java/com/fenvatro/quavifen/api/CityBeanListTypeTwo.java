package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;

/**
 * Carries the same ArrayList<CityBean> type argument as CityBeanListType.
 */
final class CityBeanListTypeTwo extends a_2<ArrayList<CityBean>> {
  final CityBeanListParserTwo parser;

  CityBeanListTypeTwo(CityBeanListParserTwo parser) {
    this.parser = parser;
  }
}
