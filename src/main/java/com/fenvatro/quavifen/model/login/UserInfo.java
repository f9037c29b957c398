package com.fenvatro.quavifen.model.login;

import com.a.a.a.b;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the default one is computed from the class shape. Any field
 * change breaks reading earlier serialized copies.
 */
public class UserInfo implements Serializable {
	/**
	 * Only getters are defined. Nothing in this class assigns these fields.
	 */
	@b(a = "uid")
	private String uid;
	@b(a = "username")
	private String userName;
	@b(a = "funds")
	private String funds;
	@b(a = "frostfunds")
	private String frostFunds;
	@b(a = "integral")
	private String integral;
	@b(a = "birthtime")
	private String birthday;
	@b(a = "paypwd")
	private String payPwd;
	@b(a = "mshopid")
	private String shopId;
	@b(a = "shopapply")
	private String shopApply;
	@b(a = "icon")
	private String icon;
	@b(a = "msg")
	private String msg;
	@b(a = "realname")
	private String realName;
	@b(a = "email")
	private String email;
	@b(a = "industry")
	private String industry;
	@b(a = "area")
	private String area;
	@b(a = "linkaddress")
	private String address;
	@b(a = "sex")
	private String sex;
	@b(a = "qq")
	private String QQ;
	@b(a = "mobile")
	private String mobile;
	@b(a = "idcard")
	private String IDCard;
	/**
	 * Ints default to 0 when never assigned.
	 */
	@b(a = "itemCollection")
	private int goodsCollection;
	@b(a = "shopCollection")
	private int shopCollection;
	@b(a = "gradeOrder")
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
	 * Returns the payPwd field. The name differs from User.getPayPwd.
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
	 * Same field as getShopId would be. shopId is a String here but an int in MembershipBean.
	 */
	public String getmShopId() {
		return shopId;
	}
}
