package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

/**
 * getId widens the int id to long.
 */
public class GoodsCollection {
	@b(a = "id")
	private int id;
	@b(a = "name")
	private String name;
	@b(a = "cid")
	private String cid;
	@b(a = "salePrice")
	private String price;
	@b(a = "imgurl")
	private String imgurl;
	/**
	 * The key "eFunds" is read as a double, while price stays text.
	 */
	@b(a = "eFunds")
	private double efunds;
	/**
	 * getIsBooked reads the "issubscription" flag.
	 */
	@b(a = "issubscription")
	private boolean isBooked;

	public String getCid() {
		return cid;
	}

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
