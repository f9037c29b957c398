package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

import java.io.Serializable;

/**
 * Only getters are defined, so values come solely from the annotated keys.
 */
public class AddressBean implements Serializable {
	/**
	 * Keep this fixed so earlier serialized addresses still deserialize.
	 */
	private static final long serialVersionUID = 1L;
	@b(a = "uaid")
	private int uaid;
	@b(a = "uid")
	private String uid;
	@b(a = "province")
	private String province;
	@b(a = "provinceid")
	private int provinceId;
	@b(a = "city")
	private String city;
	@b(a = "cityid")
	private int cityId;
	/**
	 * The field named country holds the value under key "county". Likewise countryId holds
	 * "countyid".
	 */
	@b(a = "county")
	private String country;
	@b(a = "countyid")
	private int countryId;
	@b(a = "address")
	private String address;
	@b(a = "receivename")
	private String receiver;
	@b(a = "postalcode")
	private String postCode;
	@b(a = "phone")
	private String telephone;
	@b(a = "mobilephone")
	private String cellPhone;
	/**
	 * Read through isDefault(). The flag defaults to false.
	 */
	@b(a = "default")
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
	 * Widens the stored int to long.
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
