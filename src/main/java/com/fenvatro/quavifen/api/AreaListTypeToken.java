/*
 * Names ArrayList<AreaBean> for Gson through its type argument; the stored owner is the
 * AreaListParser that built it.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.AreaBean;

import java.util.ArrayList;

final class AreaListTypeToken extends TypeToken<ArrayList<AreaBean>> {
	final AreaListParser owner;

	AreaListTypeToken(AreaListParser parserInstance) {
		super();
		this.owner = parserInstance;
	}
}
