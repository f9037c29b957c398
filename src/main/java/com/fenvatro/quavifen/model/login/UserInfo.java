/*
 * Holds the full user profile Gson fills from JSON, including balances, personal details,
 * collection counts and a membership rating. Only getters are exposed, so the object is read as
 * parsed. Money and points arrive as strings, and callers parse them themselves.
 */
package com.fenvatro.quavifen.model.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
	@SerializedName("uid")
	private String uid;
	@SerializedName("username")
	private String userName;
	@SerializedName("funds")
	private String funds;
	@SerializedName("frostfunds")
	private String frostFunds;
	@SerializedName("integral")
	private String integral;
	/**
	 * The birthtime key lands here as a plain string, with no date parsing.
	 */
	@SerializedName("birthtime")
	private String birthday;
	@SerializedName("paypwd")
	private String payPwd;
	@SerializedName("mshopid")
	private String shopId;
	@SerializedName("shopapply")
	private String shopApply;
	@SerializedName("icon")
	private String icon;
	@SerializedName("msg")
	private String msg;
	@SerializedName("realname")
	private String realName;
	@SerializedName("email")
	private String email;
	@SerializedName("industry")
	private String industry;
	@SerializedName("area")
	private String area;
	@SerializedName("linkaddress")
	private String address;
	@SerializedName("sex")
	private String sex;
	@SerializedName("qq")
	private String QQ;
	@SerializedName("mobile")
	private String mobile;
	@SerializedName("idcard")
	private String IDCard;
	/**
	 * The collection counts have no initializer, so they read 0 when the JSON omits them.
	 */
	@SerializedName("itemCollection")
	private int goodsCollection;
	@SerializedName("shopCollection")
	private int shopCollection;
	/**
	 * The gradeOrder key supplies the membership rating, as a string.
	 */
	@SerializedName("gradeOrder")
	private String membershipRating;

	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getEmail() {
		return email;
	}

	public String getFrostFunds() {
		return frostFunds;
	}

	public String getFunds() {
		return funds;
	}

	public int getGoodsCollection() {
		return goodsCollection;
	}

	public String getIDCard() {
		return IDCard;
	}

	public String getIcon() {
		return icon;
	}

	public String getIndustry() {
		return industry;
	}

	public String getIntegral() {
		return integral;
	}

	public String getMembershipRating() {
		return membershipRating;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * Returns the value from the paypwd key.
	 */
	public String getPayPassword() {
		return payPwd;
	}

	public String getQQ() {
		return QQ;
	}

	public String getRealName() {
		return realName;
	}

	public String getSex() {
		return sex;
	}

	public String getShopApply() {
		return shopApply;
	}

	public int getShopCollection() {
		return shopCollection;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Returns shopId, which is filled from the mshopid key.
	 */
	public String getmShopId() {
		return shopId;
	}
}
