package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.AreaBean;

import java.util.ArrayList;

final class AreaListTypeToken extends a_2<ArrayList<AreaBean>> {
	final AreaListParser owner;

	/**
	 * The type argument must match the cast in AreaListParser.parse.
	 */
	AreaListTypeToken(AreaListParser parserInstance) {
		super();
		this.owner = parserInstance;
	}
}
