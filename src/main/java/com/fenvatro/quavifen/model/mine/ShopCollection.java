/*
 * Holds one collected shop parsed by Gson: name, address, phone, picture, subscription text and
 * two id strings, all read back through getters.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class ShopCollection {
    @SerializedName("name")
    private String shopName;
    @SerializedName("address")
    private String address;
    @SerializedName("tel")
    private String tel;
    @SerializedName("pic")
    private String imageurl;
    @SerializedName("issubscription")
    private String isSubScription;
    @SerializedName("id")
    private String shopId;
    @SerializedName("sid")
    private String sid;

    public String getAddress() {
        return address;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getIsSubScription() {
        return isSubScription;
    }

    /**
     * Turns the id text into an int: null or empty gives 0, "42" gives 42, and text such as "4a"
     * or a value above Integer.MAX_VALUE makes Integer.parseInt throw NumberFormatException.
     */
    public int getShopId() {
        return shopId==null||shopId.length()<=0?0:Integer.parseInt(shopId);
    }

    public String getShopName() {
        return shopName;
    }

    public String getSid() {
        return sid;
    }

    public String getTel() {
        return tel;
    }
}
