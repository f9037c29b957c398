/*
 * Wraps the plain SignData class as a TypeToken so SignDataParser can pass its Type to Gson.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.homepage.SignData;

final class SignDataType extends TypeToken<SignData> {
  final SignDataParser parser;

  SignDataType(SignDataParser parser) {
    this.parser = parser;
  }
}
