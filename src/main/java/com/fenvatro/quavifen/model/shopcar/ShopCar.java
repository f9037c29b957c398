/*
 * Groups goods under one shop together with a selection flag; the fields have no Gson annotations
 * and are filled through setters.
 */
package com.fenvatro.quavifen.model.shopcar;

import java.util.ArrayList;

public class ShopCar {
    private boolean isSelect = false;
    private String shopName;
    private ArrayList<ShopCarGoods> goodsList;
    private String shopId;
    /**
     * Returns the stored list itself; it is null until setGoodsList is called.
     */
    public ArrayList<ShopCarGoods> getGoodsList() {
        return goodsList;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setGoodsList(ArrayList<ShopCarGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
