package com.fenvatro.quavifen.model.shore;

import com.a.a.a.b;

public class ShopDetailsDiscountGood {

    @b(a = "msid")
    private int discountGoodMsid;

    @b(a = "rebate")
    private String discountGoodRebate;

    @b(a = "id")
    private int discountGoodId;

    @b(a = "pics")
    private String discountGoodPics;

    @b(a = "name")
    private String discountGoodName;

    /**
     * Price, funds, sale count and times are all kept as strings and never parsed here.
     */
    @b(a = "salePrice")
    private String discountGoodSalePirce;

    @b(a = "eFunds")
    private String discountGoodEFunds;

    @b(a = "buyCount")
    private String discountGoodSaleCount;

    @b(a = "taxis")
    private String discountGoodTaxis;

    @b(a = "begintime")
    private String discountGoodBeginTime;

    @b(a = "endtime")
    private String discountGoodEndTime;

    @b(a = "mshopname")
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

    /**
     * Returns only the first comma-separated entry, and "" rather than null when there is none.
     * "x.jpg,y.jpg" gives "x.jpg".
     */
    public String getDiscountGoodPics() {
        if (discountGoodPics != null && discountGoodPics.length() > 0) {
            String[] pic = discountGoodPics.split(",");

            // Needed because split can return an empty array. "," or ",," splits to length 0, so
            // this falls through to "".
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
