/*
 * Captures ArrayList<SlideShow> in its generic superclass so getType() gives Gson the element
 * class to build.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.homepage.SlideShow;

import java.util.ArrayList;

final class SlideShowListType extends TypeToken<ArrayList<SlideShow>> {
    final SlideShowListParser parser;

    SlideShowListType(SlideShowListParser parser) {
        this.parser = parser;
    }
}
