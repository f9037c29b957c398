package com.fenvatro.quavifen.model.mine;

/**
 * A goods page the user has seen; SessionManager keeps the list in the app's preferences.
 */
public class VisitHistoryBean {
	private int goodsId;
	private String goodsImg;
	private String goodsName;
	private String goodsPrice;

	public VisitHistoryBean(int goodsId, String goodsImg, String goodsName, String goodsPrice) {
		this.goodsId = goodsId;
		this.goodsImg = goodsImg;
		this.goodsName = goodsName;
		this.goodsPrice = goodsPrice;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}
}
