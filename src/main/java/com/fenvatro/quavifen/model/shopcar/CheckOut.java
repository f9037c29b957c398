/*
 * Holds checkout data from the server: the receiver's address fields with their ids, a boolean
 * read from key default, and a per-shop list read from key key. Gson fills the fields. Setters let
 * callers replace the address values in place, while the flag and the shop list have no setter and
 * keep their parsed values. JsonDevliverInfo carries the same thirteen address and user fields
 * under the same names.
 */
package com.fenvatro.quavifen.model.shopcar;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckOut {
    @SerializedName("uaid")
    private String uaid;
    @SerializedName("postalcode")
    private String postalcode;
    @SerializedName("uid")
    private String uid;
    /**
     * The five text fields set to empty strings here (city, receivename, address, county and
     * province) keep "" when their key is absent, because Gson runs the no-argument constructor;
     * the other address strings stay null.
     */
    @SerializedName("city")
    private String city = "";
    @SerializedName("mobilephone")
    private String mobilephone;
    @SerializedName("phone")
    private String phone;
    @SerializedName("countyid")
    private String countyid;
    @SerializedName("receivename")
    private String receivename = "";
    @SerializedName("address")
    private String address = "";
    @SerializedName("cityid")
    private String cityid;
    @SerializedName("county")
    private String county = "";
    @SerializedName("provinceid")
    private String provinceid;
    /**
     * Key default fills payWallet; when the key is missing, it stays false.
     */
    @SerializedName("default")
    private boolean payWallet = false;
    @SerializedName("province")
    private String province = "";
    /**
     * Each element under key is parsed as a ShopInfo; getShopList returns this list itself, or
     * null when the key is absent.
     */
    @SerializedName("key")
    private ArrayList<ShopInfo> shopList;


    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyid() {
        return countyid;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public boolean getPayWallet() {
        return payWallet;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getReceivename() {
        return receivename;
    }

    public ArrayList<ShopInfo> getShopList() {
        return shopList;
    }

    public String getUaid() {
        return uaid;
    }

    public String getUid() {
        return uid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyid(String countyid) {
        this.countyid = countyid;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public void setReceivename(String receivename) {
        this.receivename = receivename;
    }

    public void setUaid(String uaid) {
        this.uaid = uaid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Holds one entry per shop: the payment type as an int, the shop id as text and a wallet
     * amount as a double, each 0, null or 0.0 when its key is absent.
     */
    public class ShopInfo {
        @SerializedName("paytype")
        private int paytype;
        @SerializedName("mshopid")
        private String mshopid;
        @SerializedName("wallet")
        private double wallet;

        public String getMshopid() {
            return mshopid;
        }

        public int getPaytype() {
            return paytype;
        }

        public double getWallet() {
            return wallet;
        }
    }
}
