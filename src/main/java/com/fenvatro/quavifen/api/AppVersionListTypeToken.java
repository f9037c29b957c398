/*
 * Fixes ArrayList<AppVersionInfo> as the type Gson decodes to, taken from this subclass's type
 * argument; owner records the parser that made it.
 */
package com.fenvatro.quavifen.api;

import com.google.gson.reflect.TypeToken;
import com.fenvatro.quavifen.model.mine.AppVersionInfo;

import java.util.ArrayList;

final class AppVersionListTypeToken extends TypeToken<ArrayList<AppVersionInfo>> {
	final AppVersionListParser owner;

	AppVersionListTypeToken(AppVersionListParser parserInstance) {
		super();
		this.owner = parserInstance;
	}
}
