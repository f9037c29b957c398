/*
 * One shop membership from JSON: level name, shop name, id and logo, and the rebate as a string.
 * The level comes from the name key, and getLevel returns it.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class MembershipBean {
	@SerializedName("name")
	private String vipLevel;
	@SerializedName("shop")
	private String shopName;
	@SerializedName("mshopid")
	private int shopId;
	@SerializedName("logo")
	private String shopIcon;
	@SerializedName("rebate")
	private String discount;

	public String getDiscount() {
		return discount;
	}

	public String getLevel() {
		return vipLevel;
	}

	public String getShopIcon() {
		return shopIcon;
	}

	public int getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}
}
