package com.fenvatro.quavifen.model.shopcar;

import com.a.a.a.b;

import java.util.ArrayList;

/**
 * city, receivename, address, county and province start as "" rather than null, so their getters
 * return "" until a setter stores something else. Passing null to a setter brings null back.
 */
public class CheckOut {
    @b(a = "uaid")
    private String uaid;
    @b(a = "postalcode")
    private String postalcode;
    @b(a = "uid")
    private String uid;
    @b(a = "city")
    private String city = "";
    @b(a = "mobilephone")
    private String mobilephone;
    @b(a = "phone")
    private String phone;
    @b(a = "countyid")
    private String countyid;
    @b(a = "receivename")
    private String receivename = "";
    @b(a = "address")
    private String address = "";
    @b(a = "cityid")
    private String cityid;
    @b(a = "county")
    private String county = "";
    @b(a = "provinceid")
    private String provinceid;
    /**
     * payWallet carries the annotation value "default" and has no setter. It reads false unless
     * filled from outside the class's methods.
     */
    @b(a = "default")
    private boolean payWallet = false;
    @b(a = "province")
    private String province = "";
    /**
     * shopList has no setter and no initializer, so getShopList returns null until it is filled.
     * When filled, it returns the stored list itself.
     */
    @b(a = "key")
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
     * ShopInfo is a non-static inner class, so every instance needs an enclosing CheckOut instance
     * to exist.
     */
    public class ShopInfo {
        @b(a = "paytype")
        private int paytype;
        @b(a = "mshopid")
        private String mshopid;
        @b(a = "wallet")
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
