/*
 * Read-only goods review holding the reviewer avatar, name, score, text and release time, mapped
 * from JSON. It implements Serializable so an instance can be written whole with Java
 * serialization.
 */
package com.fenvatro.quavifen.model.shore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商品评论实体类
 */
public class GoodsComment implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The avatar comes from the key "imgUrl", not "userIcon".
	 */
	@SerializedName("imgUrl")
	private String userIcon;

	@SerializedName("realname")
	private String realname;

	@SerializedName("fen")
	private float fen;

	@SerializedName("content")
	private String content;

	@SerializedName("releasedtime")
	private String releasedtime;

	public String getContent() {
		return content;
	}

	public float getFen() {
		return fen;
	}

	public String getRealname() {
		return realname;
	}

	public String getReleasedtime() {
		return releasedtime;
	}

	public String getUserIcon() {
		return userIcon;
	}
}
