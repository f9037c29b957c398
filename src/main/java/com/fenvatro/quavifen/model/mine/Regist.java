/*
 * Holds a single code string, which can only be read through its getter.
 */
package com.fenvatro.quavifen.model.mine;

public class Regist {
	private String code;

	public String getCode() {
		return code;
	}
}
