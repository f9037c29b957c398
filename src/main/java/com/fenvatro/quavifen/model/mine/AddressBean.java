/*
 * One delivery address read from JSON, with names and numeric ids for province, city and county,
 * plus the receiver, two phone numbers, a postal code and a default flag. It is Serializable and
 * offers only getters after parsing.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressBean implements Serializable {
	/**
	 * Fixed id for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("uaid")
	private int uaid;
	@SerializedName("uid")
	private String uid;
	@SerializedName("province")
	private String province;
	@SerializedName("provinceid")
	private int provinceId;
	@SerializedName("city")
	private String city;
	@SerializedName("cityid")
	private int cityId;
	/**
	 * The fields named country take the county and countyid keys.
	 */
	@SerializedName("county")
	private String country;
	@SerializedName("countyid")
	private int countryId;
	@SerializedName("address")
	private String address;
	@SerializedName("receivename")
	private String receiver;
	@SerializedName("postalcode")
	private String postCode;
	@SerializedName("phone")
	private String telephone;
	@SerializedName("mobilephone")
	private String cellPhone;
	/**
	 * The JSON key default is a Java keyword, so the annotation maps it onto isDefault.
	 */
	@SerializedName("default")
	private boolean isDefault;

	public String getAddress() {
		return address;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public String getCity() {
		return city;
	}

	public int getCityId() {
		return cityId;
	}

	public String getCountry() {
		return country;
	}

	public int getCountryId() {
		return countryId;
	}

	public String getPostCode() {
		return postCode;
	}

	public String getProvince() {
		return province;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getTelephone() {
		return telephone;
	}

	/**
	 * Widens the int uaid to long; the value is unchanged.
	 */
	public long getUaid() {
		return uaid;
	}

	public String getUid() {
		return uid;
	}

	public boolean isDefault() {
		return isDefault;
	}
}
