/*
 * Holds a receiver's address, contact numbers, and region names with their ids, plus two id
 * strings, each set and read through a plain setter and getter pair. The thirteen field names
 * equal the JSON keys that CheckOut binds for its address data, so the two types carry the same
 * values under the same names.
 */
package com.fenvatro.quavifen.model.shopcar;

public class JsonDevliverInfo {

    /**
     * No field has an initializer, so each is null until its setter runs; CheckOut, by contrast,
     * starts city, county, province, address and receivename as empty strings.
     */
    private String postalcode;
    private String city;
    private String cityid;
    private String mobilephone;
    private String phone;
    private String countyid;
    private String receivename;
    private String address;
    private String county;
    private String provinceid;
    private String province;
    private String uaid;
    private String uid;

    /**
     * Each getter returns what its setter last stored, null included, without checks or
     * conversion.
     */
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
}
