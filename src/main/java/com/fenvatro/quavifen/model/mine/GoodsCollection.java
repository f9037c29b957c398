/*
 * One collected item from JSON, with its id, name, cid, sale price, image url, fund amount and a
 * subscription flag.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class GoodsCollection {
	@SerializedName("id")
	private int id;
	@SerializedName("name")
	private String name;
	@SerializedName("cid")
	private String cid;
	@SerializedName("salePrice")
	private String price;
	@SerializedName("imgurl")
	private String imgurl;
	@SerializedName("eFunds")
	private double efunds;
	/**
	 * The JSON boolean under issubscription fills isBooked.
	 */
	@SerializedName("issubscription")
	private boolean isBooked;

	public String getCid() {
		return cid;
	}

	/**
	 * Widens the int id to long; the value is unchanged.
	 */
	public long getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public boolean getIsBooked() {
		return isBooked;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public double geteFunds() {
		return efunds;
	}
}
