/*
 * One item of an order from JSON, plus a score and a comment text that have no keys of their own
 * and are filled through setters.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class OrderGoodsBean {
	@SerializedName("attrs")
	private String attribute;
	@SerializedName("cid")
	private int cid;
	@SerializedName("title")
	private String goodsName;
	@SerializedName("imgurl")
	private String imgurl;
	@SerializedName("actualprice")
	private String price;
	/**
	 * The goodsNum key fills Num, which getNum returns as a string.
	 */
	@SerializedName("goodsNum")
	private String Num;
	@SerializedName("eFunds")
	private double funds;
	/**
	 * The score starts at 0.0f and the comment at a single space rather than empty. Both keep
	 * those values until setGoodsScore or setGoodsComment runs.
	 */
	private float goodsScore = 0.0f;
	private String goodsComment = " ";

	public String getAttribute() {
		return attribute;
	}

	public int getCid() {
		return cid;
	}

	public double getFunds() {
		return funds;
	}

	public String getGoodsComment() {
		return goodsComment;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public float getGoodsScore() {
		return goodsScore;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getNum() {
		return Num;
	}

	public String getPrice() {
		return price;
	}

	public void setGoodsComment(String goodsComment) {
		this.goodsComment = goodsComment;
	}

	public void setGoodsScore(float goodsScore) {
		this.goodsScore = goodsScore;
	}
}
