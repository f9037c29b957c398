package com.fenvatro.quavifen.model.shore;

import com.a.a.a.b;

import java.util.ArrayList;

/**
 * 商品详情
 */
public class GoodsDetail {

    /**
     * These defaults hold whenever no value replaces them.
     */
    @b(a = "salePrice")
    private double goodsPrice = 0;

    @b(a = "groupPrice")
    private double groupPrice = 0;

    @b(a = "Stock")
    private int goodsStockNum = 0;

    @b(a = "BuyCount")
    private int goodsSaleNum = 0;

    /**
     * goodsId has no key annotation; only setGoodsId sets it.
     */
    private int goodsId;

    @b(a = "EFunds")
    private double eFunds = 0;

    /**
     * Default bounds are 99 and 1; nothing here checks that the minimum stays below the maximum.
     */
    @b(a = "MaxBought")
    private int goodsMaxBought = 99;
    @b(a = "MiniBuyNum")
    private int goodsMiniBuyNum = 1;

    @b(a = "Express")
    private double goodsFee = 0;

    @b(a = "Name")
    private String goodsName;

    @b(a = "GoodsItem")
    private String goodsItem;

    /**
     * Only the value 1 counts as free delivery in isFreeDelivery(); any other number means not
     * free.
     */
    @b(a = "IsFreeDelivery")
    private int isFreeDelivery;

    @b(a = "ShopAddress")
    private String shopAddress;

    @b(a = "ShopTel")
    private String shopTel;

    @b(a = "ShopName")
    private String shopName;

    @b(a = "SupplierId")
    private String shopId;

    @b(a = "Description")
    private String goodsDescription;

    @b(a = "GoodsProperty")
    private ArrayList<GoodsPropertyBean> goodsProperty;

    /**
     * isElectronGood() is true only when this equals 4.
     */
    @b(a = "GoodsType")
    private int goodsType;

    @b(a = "isgx")
    private boolean isgx;

    @b(a = "isCollection")
    private boolean isCollection = false;

    @b(a = "ImgUrl")
    private String goodsImgUrl;

    @b(a = "GoodsUrl")
    private String goodsWebUrl;

    @b(a = "Intro")
    private String goodsIntro;

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public double getGoodsFee() {
        return goodsFee;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Builds a new list on each call; null or "" gives an empty list. "a.jpg,b.jpg" gives [a.jpg,
     * b.jpg]. split drops trailing empties, so "a,b," gives [a, b], but ",a" gives ["", a].
     */
    public ArrayList<String> getGoodsImgUrl() {
        ArrayList<String> data = new ArrayList<String>();
        if (goodsImgUrl != null && goodsImgUrl.length() > 0) {
            String[] ss = goodsImgUrl.split(",");
            for (String s : ss) {
                data.add(s);
            }
            return data;
        }
        return data;
    }

    public String getGoodsIntro() {
        return goodsIntro;
    }

    public String getGoodsItem() {
        return goodsItem;
    }

    public int getGoodsMaxBought() {
        return goodsMaxBought;
    }

    public int getGoodsMiniBuyNum() {
        return goodsMiniBuyNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * Returns the stored list, not a copy; it may be null.
     */
    public ArrayList<GoodsPropertyBean> getGoodsProperty() {
        return goodsProperty;
    }

    public int getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public int getGoodsStockNum() {
        return goodsStockNum;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getGoodsWebUrl() {
        return goodsWebUrl;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public boolean isElectronGood() {
        return goodsType == 4;
    }

    public boolean isFreeDelivery() {
        return isFreeDelivery == 1;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTel() {
        return shopTel;
    }

    public double geteFunds() {
        return eFunds;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public boolean isGX() {
        return isgx;
    }

    /**
     * Despite the parameter name, this writes isgx, not isCollection.
     */
    public void setGX(boolean isCollection) {
        this.isgx = isCollection;
    }

    public void setGoodsId(int intvalue) {
        this.goodsId = intvalue;
    }

    /**
     * Both property classes are non-static inner classes, so each instance is tied to a
     * GoodsDetail.
     */
    public class GoodsPropertyBean {

        @b(a = "caid")
        private String caid;

        @b(a = "name")
        private String shoppropertyname;

        @b(a = "Propertys")
        private ArrayList<PropertyBean> goodsproperty;

        /**
         * Public and without a key annotation; it starts at 0 and this class never changes it.
         */
        public int sku_position;

        public String getCaid() {
            return caid;
        }

        public ArrayList<PropertyBean> getGoodsproperty() {
            return goodsproperty;
        }

        public String getShoppropertyname() {
            return shoppropertyname;
        }
    }

    public class PropertyBean {

        @b(a = "ciaid")
        private String ciaid;

        @b(a = "value")
        private String value;

        @b(a = "price")
        private double price;

        @b(a = "sku")
        private String sku;

        public String getCiaid() {
            return ciaid;
        }

        public double getPrice() {
            return price;
        }

        public String getSku() {
            return sku;
        }

        public String getValue() {
            return value;
        }

    }

}
