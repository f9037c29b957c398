package com.fenvatro.quavifen.model.shore;

import com.a.a.a.b;

/**
 * 店铺商品实体类
 */
public class StoreManageGoodsBean {

    /**
     * Only the id is numeric; price, sale count, discount and time stay strings, passed through
     * unparsed.
     */
    @b(a = "id")
    private int goodsId;

    /**
     * State is kept as raw text; no values are checked here.
     */
    @b(a = "state")
    private String status;

    @b(a = "img")
    private String goodsImg;

    @b(a = "name")
    private String goodsName;

    @b(a = "salePrice")
    private String goodsPrice;

    @b(a = "buyCount")
    private String goodsSale;

    @b(a = "time")
    private String goodsTime;

    @b(a = "rebate")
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
