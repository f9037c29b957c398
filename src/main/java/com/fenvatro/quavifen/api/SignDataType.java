package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.homepage.SignData;

/**
 * Records SignData itself as the superclass type argument, so it stays visible despite erasure.
 */
final class SignDataType extends a_2<SignData> {
  final SignDataParser parser;

  SignDataType(SignDataParser parser) {
    this.parser = parser;
  }
}
