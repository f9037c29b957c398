/*
 * Holds one city as Gson reads it from the JSON keys name, id, num and abc, with setters and a
 * static copy for building or duplicating one. Equality and hashing both rest only on the name and
 * the id.
 */
package com.fenvatro.quavifen.model.location;

import com.google.gson.annotations.SerializedName;

public class CityBean {
	@SerializedName("name")
	private String cityName;
	@SerializedName("id")
	private int cityId;
	@SerializedName("num")
	private int cityShopNum;
	@SerializedName("abc")
	private String cityShortName;

	/**
	 * hashCode below uses the same fields as this equals.
	 */
	@Override
	public boolean equals(Object o) {
		// Two cities are equal when their names and ids match; the shop count and the short name
		// are ignored.
		if (o instanceof CityBean) {
			CityBean city = (CityBean) o;
			return this.cityName.equals(city.cityName)
					&& this.cityId == city.cityId;
		}
		// Any object that is not a CityBean reaches Object identity here, which is false because
		// it cannot be this instance.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// A null name counts as 0. For example, name "A" (hash 65) and id 3 give 31*65+3 = 2018.
		return 31 * (cityName == null ? 0 : cityName.hashCode()) + cityId;
	}

	public String getAbc() {
		return cityShortName;
	}

	public String getCityName() {
		return cityName;
	}

	public int getCityShopNum() {
		return cityShopNum;
	}

	public int getCityid() {
		return cityId;
	}

	public void setAbc(String cityShortName) {
		this.cityShortName = cityShortName;
	}

	public void setCityid(int cityId) {
		this.cityId = cityId;
	}

	public void setName(String cityName) {
		this.cityName = cityName;
	}

	public void setNum(int cityShopNum) {
		this.cityShopNum = cityShopNum;
	}

	public static CityBean copy(CityBean city) {
		// Makes a new bean and copies the four fields one by one; the two strings are shared
		// references, which is harmless since strings are immutable.
		CityBean bean = new CityBean();
		bean.cityId = city.cityId;
		bean.cityShopNum = city.cityShopNum;
		bean.cityName = city.cityName;
		bean.cityShortName = city.cityShortName;
		return bean;
	}
}
