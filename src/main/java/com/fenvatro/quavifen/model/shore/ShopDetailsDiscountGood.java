/*
 * Discounted goods entry for a shop view, parsed from JSON. Only msid and id are ints. Sale price,
 * e-funds, buy count, sort order "taxis", rebate and the begin and end times stay strings as
 * received, so callers parse them before use. The picture getter reduces the comma-separated
 * "pics" value to its first entry.
 */
package com.fenvatro.quavifen.model.shore;

import com.google.gson.annotations.SerializedName;

public class ShopDetailsDiscountGood {

    @SerializedName("msid")
    private int discountGoodMsid;

    @SerializedName("rebate")
    private String discountGoodRebate;

    @SerializedName("id")
    private int discountGoodId;

    @SerializedName("pics")
    private String discountGoodPics;

    @SerializedName("name")
    private String discountGoodName;

    /**
     * The field and getter are spelled "Pirce", while the JSON key is "salePrice"; callers use the
     * getter name as it stands.
     */
    @SerializedName("salePrice")
    private String discountGoodSalePirce;

    @SerializedName("eFunds")
    private String discountGoodEFunds;

    @SerializedName("buyCount")
    private String discountGoodSaleCount;

    @SerializedName("taxis")
    private String discountGoodTaxis;

    @SerializedName("begintime")
    private String discountGoodBeginTime;

    @SerializedName("endtime")
    private String discountGoodEndTime;

    @SerializedName("mshopname")
    private String discountGoodShopname;

    public String getDiscountGoodBeginTime() {
        return discountGoodBeginTime;
    }

    public String getDiscountGoodEFunds() {
        return discountGoodEFunds;
    }

    public String getDiscountGoodEndTime() {
        return discountGoodEndTime;
    }

    public int getDiscountGoodId() {
        return discountGoodId;
    }

    public int getDiscountGoodMsid() {
        return discountGoodMsid;
    }

    public String getDiscountGoodName() {
        return discountGoodName;
    }

    public String getDiscountGoodPics() {
        // Returns the first comma-separated entry, so "p1.jpg,p2.jpg" gives "p1.jpg", and null or
        // "" gives "". The length check is needed because a string of only commas such as ",,"
        // splits into an empty array, and indexing [0] would throw. A leading comma, as in
        // ",p1.jpg", returns "".
        if (discountGoodPics != null && discountGoodPics.length() > 0) {
            String[] pic = discountGoodPics.split(",");

            if (pic.length > 0) {
                return pic[0];
            }
        }
        return "";

    }

    public String getDiscountGoodRebate() {
        return discountGoodRebate;
    }

    public String getDiscountGoodSaleCount() {
        return discountGoodSaleCount;
    }

    public String getDiscountGoodSalePirce() {
        return discountGoodSalePirce;
    }

    public String getDiscountGoodShopname() {
        return discountGoodShopname;
    }

    public String getDiscountGoodTaxis() {
        return discountGoodTaxis;
    }
}
