/*
 * The full details of one shop: whether it is collected, its URL, name, address, introduction,
 * phone, ad picture, pictures, star level and position.
 */
package com.fenvatro.quavifen.model.homepage;

import java.util.List;

public class ShopDetail {
	private boolean collection;
	private String shopUrl;
	private String shopName;
	private String shopAddress;
	private String shopIntroduce;
	private String shopTel;
	private String shopAdPic;
	private List<String> shopPicsList;
	/**
	 * An int here, unlike the float star level in Shop.
	 */
	private int shopStarlevel;
	private double shopLatitude;
	private double shopLongitude;

	public boolean isCollection() {
		return collection;
	}

	/**
	 * This is the only setter, so the collection flag is the one field that can change after the
	 * object is built.
	 */
	public void setCollection(boolean collection) {
		this.collection = collection;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public String getShopIntroduce() {
		return shopIntroduce;
	}

	public String getShopTel() {
		return shopTel;
	}

	public String getShopAdPic() {
		return shopAdPic;
	}

	public List<String> getShopPicsList() {
		return shopPicsList;
	}

	public int getShopStarlevel() {
		return shopStarlevel;
	}

	public double getShopLatitude() {
		return shopLatitude;
	}

	public double getShopLongitude() {
		return shopLongitude;
	}
}
