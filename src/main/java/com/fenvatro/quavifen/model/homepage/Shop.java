/*
 * A shop in a listing: its name, distance text, star level, active count, landmark, second-level
 * category name, pictures, goods and position. It is Serializable with its lists, which works
 * because ShopGoodsDetail is Serializable too.
 */
package com.fenvatro.quavifen.model.homepage;

import java.io.Serializable;
import java.util.ArrayList;

public class Shop implements Serializable {
	private static final long serialVersionUID = 1L;

	private int shopId;
	private String shopName;
	private String shopDistance;
	/**
	 * Star level is a float here, while ShopDetail holds it as an int.
	 */
	private float shopStarlevel;
	private int shopActiveNum;
	private String shopLandmark;
	private String shopSecondClassifyName;
	private ArrayList<String> shopPicsList;
	/**
	 * Java serialization writes these nested goods entries along with the shop.
	 */
	private ArrayList<ShopGoodsDetail> shopGoodsList;
	private double shopLatitude;
	private double shopLongitude;

	public int getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopDistance() {
		return shopDistance;
	}

	public float getShopStarlevel() {
		return shopStarlevel;
	}

	public int getShopActiveNum() {
		return shopActiveNum;
	}

	public String getShopLandmark() {
		return shopLandmark;
	}

	public String getShopSecondClassifyName() {
		return shopSecondClassifyName;
	}

	public ArrayList<String> getShopPicsList() {
		return shopPicsList;
	}

	public ArrayList<ShopGoodsDetail> getShopGoodsList() {
		return shopGoodsList;
	}

	public double getShopLatitude() {
		return shopLatitude;
	}

	public double getShopLongitude() {
		return shopLongitude;
	}
}
