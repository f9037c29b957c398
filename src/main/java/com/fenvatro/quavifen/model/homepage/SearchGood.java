/*
 * One goods entry of a search result: its id, title, sales count, price text, image URL and
 * position. Being Serializable, it can be put whole into an Intent or Bundle.
 */
package com.fenvatro.quavifen.model.homepage;

import java.io.Serializable;

public class SearchGood implements Serializable {
	/**
	 * A fixed serial version keeps earlier serialized forms readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	private int goodId;
	private String goodTitle;
	private int saleCount;
	private String goodSalePrice;
	private String goodImgUrl;
	private double goodsLatitude;
	private double goodsLongitude;

	public int getGoodId() {
		return goodId;
	}

	public String getGoodTitle() {
		return goodTitle;
	}

	public int getSaleCount() {
		return saleCount;
	}

	public String getGoodSalePrice() {
		return goodSalePrice;
	}

	public String getGoodImgUrl() {
		return goodImgUrl;
	}

	public double getGoodsLatitude() {
		return goodsLatitude;
	}

	public double getGoodsLongitude() {
		return goodsLongitude;
	}
}
