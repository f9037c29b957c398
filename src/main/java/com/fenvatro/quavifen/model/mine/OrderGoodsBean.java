package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

/**
 * Line item of an order, nested in OrderDetailBean.goods.
 */
public class OrderGoodsBean {
	@b(a = "attrs")
	private String attribute;
	/**
	 * cid is an int here but a String in GoodsCollection.
	 */
	@b(a = "cid")
	private int cid;
	@b(a = "title")
	private String goodsName;
	@b(a = "imgurl")
	private String imgurl;
	@b(a = "actualprice")
	private String price;
	/**
	 * Quantity and price are kept as text.
	 */
	@b(a = "goodsNum")
	private String Num;
	@b(a = "eFunds")
	private double funds;
	/**
	 * The score and comment are not annotated and hold locally entered values. The score defaults
	 * to 0.0f.
	 */
	private float goodsScore = 0.0f;
	/**
	 * Defaults to a single space, so isEmpty() is false until a comment is set.
	 */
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
