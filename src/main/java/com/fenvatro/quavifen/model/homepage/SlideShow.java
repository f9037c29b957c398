/*
 * One slide, with a tag, an int action code and an image string, all of them read-only.
 */
package com.fenvatro.quavifen.model.homepage;

public class SlideShow {
	private String tag;
	private int action;
	private String image;

	public String getTag() {
		return tag;
	}

	public int getAction() {
		return action;
	}

	public String getImage() {
		return image;
	}
}
