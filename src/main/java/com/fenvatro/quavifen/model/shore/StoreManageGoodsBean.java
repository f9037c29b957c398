/*
 * One row in a shop's goods management list, holding id, state, image, name, price, sales count,
 * time and rebate. Apart from the int id, every value stays a string as received, so callers must
 * parse price or counts before any arithmetic.
 */
package com.fenvatro.quavifen.model.shore;

import com.google.gson.annotations.SerializedName;

/**
 * 店铺商品实体类
 */
public class StoreManageGoodsBean {

    @SerializedName("id")
    private int goodsId;

    /**
     * The "state" text is returned unchanged; no allowed values are checked here.
     */
    @SerializedName("state")
    private String status;

    @SerializedName("img")
    private String goodsImg;

    @SerializedName("name")
    private String goodsName;

    @SerializedName("salePrice")
    private String goodsPrice;

    @SerializedName("buyCount")
    private String goodsSale;

    @SerializedName("time")
    private String goodsTime;

    @SerializedName("rebate")
    private String goodsDiscount;

    public String getGoodsDiscount() {
        return goodsDiscount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSale() {
        return goodsSale;
    }

    public String getGoodsTime() {
        return goodsTime;
    }

    public String getStatus() {
        return status;
    }
}
