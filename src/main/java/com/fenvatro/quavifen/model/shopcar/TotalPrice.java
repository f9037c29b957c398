/*
 * Gson-mapped cart response holding a list of cart lines plus one total price, both filled from
 * the JSON keys named in the annotations and exposed only through getters. CartBean describes one
 * line: product, shop, prices, chosen attributes and quantity. Nothing here has setters, so values
 * change only by parsing a new response.
 */
package com.fenvatro.quavifen.model.shopcar;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 购物车数据模型
 */
public class TotalPrice {

    /**
     * Gson leaves a field untouched when its key is absent, so cartList is null, not an empty
     * list, if the response has no "cartList".
     */
    @SerializedName("cartList")
    private ArrayList<CartBean> cartList;

    /**
     * The total is taken as sent by the server; nothing here sums the lines' price times quantity,
     * so it is not checked against cartList.
     */
    @SerializedName("totalPrice")
    private double totalPrice;

    public ArrayList<CartBean> getCartList() {
        return cartList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * 购物车实体类
     */
    public class CartBean {

        @SerializedName("pid")
        private String pid;

        @SerializedName("mshopid")
        private String mshopid;

        @SerializedName("shopName")
        private String shopName;

        @SerializedName("memberprice")
        private double memberprice = 0;

        @SerializedName("price")
        private double price;

        @SerializedName("imgurl")
        private String imgurl;

        @SerializedName("pname")
        private String pname;

        /**
         * finalrebate and groupprice arrive as strings while price and memberprice are doubles, so
         * callers must parse these two before any arithmetic.
         */
        @SerializedName("finalrebate")
        private String finalrebate;

        @SerializedName("groupprice")
        private String groupprice;

        @SerializedName("attrids")
        private String attrids;

        @SerializedName("attrname")
        private String attrname;

        /**
         * The field and its JSON key are both spelled "quetity"; the field may be renamed, but the
         * annotation value must keep matching the server key.
         */
        @SerializedName("quetity")
        private int quetity;

        @SerializedName("efunds")
        private double efunds;

        public String getAttrids() {
            return attrids;
        }

        public String getAttrname() {
            return attrname;
        }

        public double getEfunds() {
            return efunds;
        }

        public String getFinalrebate() {
            return finalrebate;
        }

        public String getGroupprice() {
            return groupprice;
        }

        public String getImgurl() {
            return imgurl;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public String getMshopid() {
            return mshopid;
        }

        public String getPid() {
            return pid;
        }

        public String getPname() {
            return pname;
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
    }

}
