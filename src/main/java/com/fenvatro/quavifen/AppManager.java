package com.fenvatro.quavifen;

/**
 * App-wide settings chosen at start.
 */
public final class AppManager {
	private static String language = "";

	/**
	 * The language parameter chosen from the device locale (e.g. "&lang=zh-tw").
	 */
	public static void setLanguage(String lang) {
		language = lang;
	}
}
