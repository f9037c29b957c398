/*
 * An area's id and name, which can only be read through getters.
 */
package com.fenvatro.quavifen.model.mine;

public class AreaBean {
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
