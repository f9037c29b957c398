package com.fenvatro.quavifen.model.shore;

import com.a.a.a.b;

import java.io.Serializable;

/**
 * 商品评论实体类
 */
public class GoodsComment implements Serializable {

	/**
	 * Keep this at 1L; changing it stops earlier serialized comments from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	@b(a = "imgUrl")
	private String userIcon;

	@b(a = "realname")
	private String realname;

	/**
	 * fen is the only numeric field; releasedtime stays an unparsed string.
	 */
	@b(a = "fen")
	private float fen;

	@b(a = "content")
	private String content;

	@b(a = "releasedtime")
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
