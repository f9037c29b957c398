package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

/**
 * No setters, so code in other classes can only read these fields.
 */
public class WishListBean {
    @b(a = "shop")
    private String shopName;
    @b(a = "op")
    private String isSatisfied;
    @b(a = "avatar")
    private String consumerIcon;
    @b(a = "img")
    private String img;
    @b(a = "content")
    private String content;
    @b(a = "wishingsid")
    private String wishId;
    @b(a = "wishingtime")
    private String wishTime;
    @b(a = "userid")
    private String userid;
    @b(a = "reply")
    private String reply;
    @b(a = "isReply")
    private String isReply;
    /**
     * shopId here is an int, unlike the String shopId in OrderListBean.
     */
    @b(a = "mshopid")
    private int shopId;
    @b(a = "username")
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
     * getUid returns the field userid.
     */
    public String getUid() {
        return userid;
    }

    public String getWishId() {
        return wishId;
    }

    /**
     * getWishingTime returns the field wishTime.
     */
    public String getWishingTime() {
        return wishTime;
    }
}
