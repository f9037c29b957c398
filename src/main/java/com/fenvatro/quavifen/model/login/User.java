/*
 * Carries a logged-in user's account data as Gson maps it from JSON, and implements Serializable
 * so the whole object can be written out and read back. Beyond plain getters and setters, it keeps
 * two collection counters that callers step up or down by one when an item or a shop is added or
 * removed.
 */
package com.fenvatro.quavifen.model.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

	/**
	 * Fixed id for Java serialization; changing it makes User objects serialized earlier fail to
	 * load.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("uid")
	private String uid;
	@SerializedName("username")
	private String userName;
	@SerializedName("funds")
	private String funds;
	@SerializedName("paypwd")
	private String payPwd;
	@SerializedName("mshopid")
	private String shopId;
	@SerializedName("status")
	private int status;
	/**
	 * This field is public, so it can be read or written directly as well as through getIcon and
	 * setIcon.
	 */
	@SerializedName("icon")
	public String icon;
	@SerializedName("msg")
	private String msg;
	@SerializedName("realname")
	private String realName;
	@SerializedName("Integral")
	private String integral;
	/**
	 * Both collection counts start at 0 and stay 0 when the JSON omits their keys.
	 */
	@SerializedName("itemCollection")
	private int goodsCollection = 0;
	@SerializedName("shopCollection")
	private int shopCollection = 0;

	/**
	 * 获得余额
	 */
	public String getFunds() {
		return funds;
	}

	public int getGoodsCollection() {
		return goodsCollection;
	}

	public String getIcon() {
		return icon;
	}

	public String getIntegral() {
		return integral;
	}

	public String getMsg() {
		return msg;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public String getRealName() {
		return realName;
	}

	public int getShopCollection() {
		return shopCollection;
	}

	public String getShopId() {
		return shopId;
	}

	public int getStatus() {
		return status;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Returns the same shopId as getShopId.
	 */
	public String getmShopId() {
		return shopId;
	}

	public void setFunds(String funds) {
		this.funds = funds;
	}

	public void setGoodsCollection(int goodsCollection) {
		this.goodsCollection = goodsCollection;
	}

	public int setGoodsCollectionChanged(boolean isAdd) {
		// Returns the count from before the change. With goodsCollection at 5, isAdd true returns
		// 5 and leaves 6; false returns 5 and leaves 4. No bound is applied either way.
		int result = goodsCollection;
		if (isAdd) {
			goodsCollection += 1;
		} else {
			goodsCollection -= 1;
		}
		return result;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setShopCollection(int shopCollection) {
		this.shopCollection = shopCollection;
	}

	public int setShopCollectionChanged(boolean isAdd) {
		// Same pattern as for goods: the old value is returned and the field moves by one.
		int result = shopCollection;
		if (isAdd) {
			shopCollection += 1;
		} else {
			shopCollection -= 1;
		}
		return result;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
