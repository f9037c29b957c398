/*
 * A shop category with its id, name, a local icon id, an icon string, a count and its
 * subcategories. Setters exist for the name, id, local icon id and count only, so the icon string
 * and the subcategory list can only be read.
 */
package com.fenvatro.quavifen.model.homepage;

import java.util.ArrayList;

public class ShopClassify {
	private String shopClassName;
	private int shopClassId;
	/**
	 * An int kept beside the icon string; it changes only through setShopLocalIconId.
	 */
	private int shopLocalIconId;
	private String shopClassIcon;
	private int shopClassNum;
	private ArrayList<SubShopClassify> shopSubClassifyList;

	public String getShopClassName() {
		return shopClassName;
	}

	public void setShopClassName(String shopClassName) {
		this.shopClassName = shopClassName;
	}

	public int getShopClassId() {
		return shopClassId;
	}

	public void setShopClassId(int shopClassId) {
		this.shopClassId = shopClassId;
	}

	public int getShopLocalIconId() {
		return shopLocalIconId;
	}

	public void setShopLocalIconId(int shopLocalIconId) {
		this.shopLocalIconId = shopLocalIconId;
	}

	public String getShopClassIcon() {
		return shopClassIcon;
	}

	public int getShopClassNum() {
		return shopClassNum;
	}

	public void setShopClassNum(int shopClassNum) {
		this.shopClassNum = shopClassNum;
	}

	public ArrayList<SubShopClassify> getShopSubClassifyList() {
		return shopSubClassifyList;
	}

	/**
	 * A static nested class, so it needs no ShopClassify instance; it holds one subcategory's name
	 * and id.
	 */
	public static class SubShopClassify {
		private String subName;
		private int subId;

		public String getSubName() {
			return subName;
		}

		public int getSubId() {
			return subId;
		}
	}
}
