/*
 * Holds one cart item: name, attribute name and id, product id, quantity, price, image, shop id
 * and name, plus an isgx flag and a selection flag. Gson maps each annotated field to the key
 * shown, and every field has a getter and a setter; getIsGX and setIsGX are the accessors for
 * isgx.
 */
package com.fenvatro.quavifen.model.shopcar;

import com.google.gson.annotations.SerializedName;

public class ShopCarGoods {
    /**
     * Marked transient, so Gson neither writes nor reads it: selection stays local, and an item
     * parsed from JSON starts unselected.
     */
    private transient boolean isSelect = false;
    @SerializedName("goodName")
    private String goodsName;
    @SerializedName("attrname")
    private String goodsAttributeName;
    @SerializedName("pid")
    private String goodsId;
    /**
     * Quantity comes from key quetity as an int and price from key price as a double; absent keys
     * give 0 and 0.0.
     */
    @SerializedName("quetity")
    private int goodsNum;
    @SerializedName("price")
    private double goodsPrice;
    @SerializedName("attrids")
    private String goodsAttributeId;
    @SerializedName("imgurl")
    private String goodsImage;
    @SerializedName("mshopid")
    private String shopId;
    @SerializedName("shopName")
    private String shopName;
    /**
     * Key isgx fills a boolean; when the key is absent, it is false.
     */
    @SerializedName("isgx")
    private boolean isgx;

    public String getGoodsAttributeId() {
        return goodsAttributeId;
    }

    public String getGoodsAttributeName() {
        return goodsAttributeName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public boolean getIsGX() {
        return isgx;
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

    public void setGoodsAttributeId(String goodsAttributeId) {
        this.goodsAttributeId = goodsAttributeId;
    }

    public void setGoodsAttributeName(String goodsAttributeName) {
        this.goodsAttributeName = goodsAttributeName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setIsGX(boolean isgx) {
        this.isgx = isgx;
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
