package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

/**
 * getLevel returns the value under key "name".
 */
public class MembershipBean {
	@b(a = "name")
	private String vipLevel;
	@b(a = "shop")
	private String shopName;
	/**
	 * shopId is an int here but a String in OrderDetailBean and User.
	 */
	@b(a = "mshopid")
	private int shopId;
	@b(a = "logo")
	private String shopIcon;
	@b(a = "rebate")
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
