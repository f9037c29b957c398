package com.fenvatro.quavifen.model.shore;

import com.a.a.a.b;

import java.util.ArrayList;

public class StoreManageGoodsResponse {

    @b(a = "items")
    private ArrayList<StoreManageGoodsBean> goodsInfo;

    @b(a = "class")
    private ArrayList<GoodsClassify> goodsClassify;

    /**
     * Both getters return the stored lists, not copies; either may be null.
     */
    public ArrayList<GoodsClassify> getGoodsClassify() {
        return goodsClassify;
    }

    public ArrayList<StoreManageGoodsBean> getGoodsInfo() {
        return goodsInfo;
    }
}
