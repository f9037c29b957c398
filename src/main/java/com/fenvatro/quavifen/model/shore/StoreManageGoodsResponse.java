/*
 * Wraps a goods management page, with goods rows under "items" and category entries under "class".
 * Either list is null when its key is absent from the JSON.
 */
package com.fenvatro.quavifen.model.shore;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreManageGoodsResponse {

    @SerializedName("items")
    private ArrayList<StoreManageGoodsBean> goodsInfo;

    @SerializedName("class")
    private ArrayList<GoodsClassify> goodsClassify;

    public ArrayList<GoodsClassify> getGoodsClassify() {
        return goodsClassify;
    }

    public ArrayList<StoreManageGoodsBean> getGoodsInfo() {
        return goodsInfo;
    }
}
