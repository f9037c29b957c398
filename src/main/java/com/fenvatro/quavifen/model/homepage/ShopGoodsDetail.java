/*
 * One goods item of a shop, with its image URLs, name, price text and buy count. It is
 * Serializable because Shop serializes a list of these items.
 */
package com.fenvatro.quavifen.model.homepage;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private int goodId;
	/**
	 * Despite the singular name, this holds a list of image URL strings.
	 */
	private List<String> goodImgUrl;
	private String goodName;
	private String goodPrice;
	private int goodBuyCount;

	public int getGoodId() {
		return goodId;
	}

	public List<String> getGoodImgUrl() {
		return goodImgUrl;
	}

	public String getGoodName() {
		return goodName;
	}

	public String getGoodPrice() {
		return goodPrice;
	}

	public int getGoodBuyCount() {
		return goodBuyCount;
	}
}
