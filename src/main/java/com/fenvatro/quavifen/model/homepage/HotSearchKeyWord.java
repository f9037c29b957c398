/*
 * Holds one hot search keyword, which can only be read through its getter.
 */
package com.fenvatro.quavifen.model.homepage;

public class HotSearchKeyWord {
	private String keyWord;

	public String getKeyWord() {
		return keyWord;
	}
}
