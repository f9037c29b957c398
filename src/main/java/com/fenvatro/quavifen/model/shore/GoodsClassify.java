package com.fenvatro.quavifen.model.shore;

import com.a.a.a.b;

/**
 * 商品分类信息
 */
public class GoodsClassify {
    @b(a = "ccid")
    private int goodsClassId;

    @b(a = "name")
    private String name;

    /**
     * The shop id is an int here, while CartBean keeps mshopid as a String.
     */
    @b(a = "mshopid")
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
