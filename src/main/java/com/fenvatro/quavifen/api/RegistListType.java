/*
 * Captures ArrayList<Regist> in its generic superclass so getType() tells Gson to build Regist
 * elements.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.Regist;

import java.util.ArrayList;

final class RegistListType extends TypeToken<ArrayList<Regist>> {
  final RegistListParser parser;

  RegistListType(RegistListParser parser) {
    this.parser = parser;
  }
}
