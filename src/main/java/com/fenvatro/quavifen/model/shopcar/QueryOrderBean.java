/*
 * Holds one shop's part of an order being placed: shop name and id, remark, the cart lines, send
 * and pay types, and the yiBi, countPrice, payByWallet and walletCount values. Every field has a
 * plain getter and setter and nothing is computed, so each value is whatever the caller last set.
 */
package com.fenvatro.quavifen.model.shopcar;

import java.util.ArrayList;

public class QueryOrderBean {
    private String shopName;
    private String shopId;
    private String remark;
    /**
     * setGoodsList stores the list passed in, not a copy, so later changes to that list show
     * through getGoodsList.
     */
    private ArrayList<TotalPrice.CartBean> goodsList;
    private int sendType;
    /**
     * The class is never turned into JSON, so this name maps to no JSON key.
     */
    private int payType;
    /**
     * The number fields start at 0 and payByWallet at false until a setter runs; shopName, shopId,
     * remark and goodsList start as null.
     */
    private double yiBi=0;
    private double countPrice=0;
    private boolean payByWallet=false;
    private double walletCount=0;

    public double getCountPrice() {
        return countPrice;
    }

    public ArrayList<TotalPrice.CartBean> getGoodsList() {
        return goodsList;
    }

    public int getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public int getSendType() {
        return sendType;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public double getWalletCount() {
        return walletCount;
    }

    public double getYiBi() {
        return yiBi;
    }

    public boolean isPayByWallet() {
        return payByWallet;
    }

    public void setCountPrice(double countPrice) {
        this.countPrice = countPrice;
    }

    public void setGoodsList(ArrayList<TotalPrice.CartBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setPayByWallet(boolean payByWallet) {
        this.payByWallet = payByWallet;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setWalletCount(double walletCount) {
        this.walletCount = walletCount;
    }

    public void setYiBi(double yiBi) {
        this.yiBi = yiBi;
    }
}
