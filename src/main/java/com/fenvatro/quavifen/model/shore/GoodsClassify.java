/*
 * Goods category entry parsed from JSON, with its id from "ccid", display name and owning shop id
 * from "mshopid". It is read-only, and StoreManageGoodsResponse carries a list of these under
 * "class".
 */
package com.fenvatro.quavifen.model.shore;

import com.google.gson.annotations.SerializedName;

/**
 * 商品分类信息
 */
public class GoodsClassify {
    @SerializedName("ccid")
    private int goodsClassId;

    @SerializedName("name")
    private String name;

    @SerializedName("mshopid")
    private int shopid;

    public int getGoodsClassId() {
        return goodsClassId;
    }

    public String getName() {
        return name;
    }

    public int getShopid() {
        return shopid;
    }
}
