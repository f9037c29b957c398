package com.fenvatro.quavifen.api;

import com.a.a.c.a_2;
import com.fenvatro.quavifen.model.mine.AppVersionInfo;

import java.util.ArrayList;

final class AppVersionListTypeToken extends a_2<ArrayList<AppVersionInfo>> {
	final AppVersionListParser owner;

	/**
	 * The type argument must match the cast in AppVersionListParser.parse.
	 */
	AppVersionListTypeToken(AppVersionListParser parserInstance) {
		super();
		this.owner = parserInstance;
	}
}
