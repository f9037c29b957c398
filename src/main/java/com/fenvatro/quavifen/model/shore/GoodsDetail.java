/*
 * Product detail from the server, mapped by Gson with keys that often differ from field names,
 * e.g. "salePrice" into goodsPrice and "SupplierId" into shopId. Most fields are read-only.
 * goodsId, the collection flag and isgx have setters so callers can fill or change them after
 * parsing. Some getters derive values: the image list is split from one comma-separated string,
 * and goodsType and IsFreeDelivery become booleans. GoodsPropertyBean groups the selectable
 * PropertyBean values of one attribute.
 */
package com.fenvatro.quavifen.model.shore;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 商品详情
 */
public class GoodsDetail {

    /**
     * The class has an implicit no-arg constructor, so the declared defaults (0 for prices and
     * counts, 99 for MaxBought, 1 for MiniBuyNum) stay in place whenever the JSON lacks that key.
     */
    @SerializedName("salePrice")
    private double goodsPrice = 0;

    @SerializedName("groupPrice")
    private double groupPrice = 0;

    @SerializedName("Stock")
    private int goodsStockNum = 0;

    @SerializedName("BuyCount")
    private int goodsSaleNum = 0;

    /**
     * Without an annotation Gson maps this field from a key literally named "goodsId"; setGoodsId
     * lets the caller set it directly.
     */
    private int goodsId;

    @SerializedName("EFunds")
    private double eFunds = 0;

    @SerializedName("MaxBought")
    private int goodsMaxBought = 99;
    @SerializedName("MiniBuyNum")
    private int goodsMiniBuyNum = 1;

    @SerializedName("Express")
    private double goodsFee = 0;

    @SerializedName("Name")
    private String goodsName;

    @SerializedName("GoodsItem")
    private String goodsItem;

    @SerializedName("IsFreeDelivery")
    private int isFreeDelivery;

    @SerializedName("ShopAddress")
    private String shopAddress;

    @SerializedName("ShopTel")
    private String shopTel;

    @SerializedName("ShopName")
    private String shopName;

    @SerializedName("SupplierId")
    private String shopId;

    @SerializedName("Description")
    private String goodsDescription;

    @SerializedName("GoodsProperty")
    private ArrayList<GoodsPropertyBean> goodsProperty;

    @SerializedName("GoodsType")
    private int goodsType;

    @SerializedName("isgx")
    private boolean isgx;

    @SerializedName("isCollection")
    private boolean isCollection = false;

    @SerializedName("ImgUrl")
    private String goodsImgUrl;

    @SerializedName("GoodsUrl")
    private String goodsWebUrl;

    @SerializedName("Intro")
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
     * Builds a new list on each call, and null or "" gives an empty list, never null. For example
     * "a.jpg,b.jpg" gives [a.jpg, b.jpg], while "a.jpg," gives [a.jpg] because split drops
     * trailing empty strings. ",a.jpg" gives ["", a.jpg], and spaces around commas are kept.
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
        // This is true only when goodsType equals 4; no other type value is tested here.
        return goodsType == 4;
    }

    public boolean isFreeDelivery() {
        // The JSON carries an int; only 1 yields true, so 0, 2 or a missing key (default 0) all
        // yield false.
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

    /**
     * The change applies only to this object; nothing here sends it anywhere.
     */
    public void setCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public boolean isGX() {
        return isgx;
    }

    /**
     * The parameter is named isCollection, but it sets isgx, not the collection flag.
     */
    public void setGX(boolean isCollection) {
        this.isgx = isCollection;
    }

    public void setGoodsId(int intvalue) {
        this.goodsId = intvalue;
    }

    /**
     * One attribute with id "caid" and name "name", listing its selectable values under
     * "Propertys".
     */
    public class GoodsPropertyBean {

        @SerializedName("caid")
        private String caid;

        @SerializedName("name")
        private String shoppropertyname;

        @SerializedName("Propertys")
        private ArrayList<PropertyBean> goodsproperty;

        /**
         * sku_position is public and unannotated and is not set anywhere in this class. Gson would
         * still fill it from a "sku_position" key, and callers may assign it directly.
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

    /**
     * One selectable attribute value with its id, label, price and sku string.
     */
    public class PropertyBean {

        @SerializedName("ciaid")
        private String ciaid;

        @SerializedName("value")
        private String value;

        @SerializedName("price")
        private double price;

        @SerializedName("sku")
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
