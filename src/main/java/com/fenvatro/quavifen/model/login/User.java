package com.fenvatro.quavifen.model.login;

import com.a.a.a.b;

import java.io.Serializable;

/**
 * Collection counts start at 0 until they are set.
 */
public class User implements Serializable {

	/**
	 * Keep this fixed. Changing it stops earlier serialized User objects from deserializing.
	 */
	private static final long serialVersionUID = 1L;
	@b(a = "uid")
	private String uid;
	@b(a = "username")
	private String userName;
	@b(a = "funds")
	private String funds;
	@b(a = "paypwd")
	private String payPwd;
	@b(a = "mshopid")
	private String shopId;
	@b(a = "status")
	private int status;
	/**
	 * Public, unlike the other fields, so callers can change it without setIcon.
	 */
	@b(a = "icon")
	public String icon;
	@b(a = "msg")
	private String msg;
	@b(a = "realname")
	private String realName;
	/**
	 * The key is capitalized here, unlike the lowercase "integral" in UserInfo.
	 */
	@b(a = "Integral")
	private String integral;
	@b(a = "itemCollection")
	private int goodsCollection = 0;
	@b(a = "shopCollection")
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
	 * Returns the same field as getShopId.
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

	/**
	 * Returns the count before the change. For example, with 3 and isAdd true it returns 3 and
	 * leaves 4. No lower bound is checked.
	 */
	public int setGoodsCollectionChanged(boolean isAdd) {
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

	/**
	 * Same rule as setGoodsCollectionChanged: it returns the old value, then adds or subtracts
	 * one.
	 */
	public int setShopCollectionChanged(boolean isAdd) {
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
