/*
 * Holds one wish entry parsed by Gson: the wish text and image, its time and id, the user who made
 * it, the shop, and the reply with its flags. Getters return the parsed values unchanged, and
 * since there are no setters, no member changes them after parsing.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class WishListBean {
    @SerializedName("shop")
    private String shopName;
    /**
     * The op key is kept as text; the bean does not interpret it.
     */
    @SerializedName("op")
    private String isSatisfied;
    @SerializedName("avatar")
    private String consumerIcon;
    @SerializedName("img")
    private String img;
    @SerializedName("content")
    private String content;
    @SerializedName("wishingsid")
    private String wishId;
    @SerializedName("wishingtime")
    private String wishTime;
    @SerializedName("userid")
    private String userid;
    @SerializedName("reply")
    private String reply;
    @SerializedName("isReply")
    private String isReply;
    /**
     * Unlike the other ids here, the shop id is read as an int, so a non-numeric value makes Gson
     * throw JsonSyntaxException and an absent key gives 0.
     */
    @SerializedName("mshopid")
    private int shopId;
    @SerializedName("username")
    private String consumerName;

    public String getConsumerIcon() {
        return consumerIcon;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getIsReply() {
        return isReply;
    }

    public String getIsSatisfied() {
        return isSatisfied;
    }

    public String getReply() {
        return reply;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Returns the value parsed from key userid.
     */
    public String getUid() {
        return userid;
    }

    public String getWishId() {
        return wishId;
    }

    public String getWishingTime() {
        return wishTime;
    }
}
