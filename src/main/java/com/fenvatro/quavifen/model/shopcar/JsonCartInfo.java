/*
 * Holds one cart line (image, shop, product id, price, name, attribute names and ids, and
 * quantity), set through setters and read through getters. Its nine field names match nine of the
 * JSON keys used by ShopCarGoods, so both types share one set of keys; only isgx has no
 * counterpart here.
 */
package com.fenvatro.quavifen.model.shopcar;

import java.io.Serializable;

public class JsonCartInfo implements Serializable {

    /**
     * Java serialization checks this number when reading, so changing it makes instances
     * serialized earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String imgurl;
    private String mshopid;
    private String shopName;
    private String pid;
    private double price;
    private String goodName;
    private String attrname;
    private String attrids;
    private int quetity;

    public String getAttrids() {
        return attrids;
    }

    public String getAttrname() {
        return attrname;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMshopid() {
        return mshopid;
    }

    public String getPid() {
        return pid;
    }

    public double getPrice() {
        return price;
    }

    public int getQuetity() {
        return quetity;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAttrids(String attrids) {
        this.attrids = attrids;
    }

    public void setAttrname(String attrname) {
        this.attrname = attrname;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setMshopid(String mshopid) {
        this.mshopid = mshopid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuetity(int quetity) {
        this.quetity = quetity;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
