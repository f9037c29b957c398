package com.fenvatro.quavifen.model.shopcar;

import com.a.a.a.b;

import java.util.ArrayList;

/**
 * 购物车数据模型
 */
public class TotalPrice {

    @b(a = "cartList")
    private ArrayList<CartBean> cartList;

    @b(a = "totalPrice")
    private double totalPrice;

    /**
     * Returns the stored list itself, not a copy; it is null until assigned, since the field has
     * no initializer.
     */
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

        /**
         * CartBean is a non-static inner class, so every instance is tied to an enclosing
         * TotalPrice.
         */
        @b(a = "pid")
        private String pid;

        @b(a = "mshopid")
        private String mshopid;

        @b(a = "shopName")
        private String shopName;

        /**
         * The explicit 0 matches the default a double gets anyway, so price and memberprice both
         * start at 0.
         */
        @b(a = "memberprice")
        private double memberprice = 0;

        @b(a = "price")
        private double price;

        @b(a = "imgurl")
        private String imgurl;

        @b(a = "pname")
        private String pname;

        /**
         * finalrebate and groupprice are kept as text, unlike price and memberprice, so they need
         * converting before any arithmetic.
         */
        @b(a = "finalrebate")
        private String finalrebate;

        @b(a = "groupprice")
        private String groupprice;

        @b(a = "attrids")
        private String attrids;

        @b(a = "attrname")
        private String attrname;

        @b(a = "quetity")
        private int quetity;

        @b(a = "efunds")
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
