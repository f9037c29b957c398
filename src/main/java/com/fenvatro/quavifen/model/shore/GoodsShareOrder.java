/*
 * Read-only shared-order post from JSON, holding the poster's icon and name, share time, title
 * text, images and share id. Several keys differ from field names: "title" fills content,
 * "shareTime" fills releasedtime, and "realname" fills username.
 */
package com.fenvatro.quavifen.model.shore;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 晒单实体类
 */
public class GoodsShareOrder {

    @SerializedName("icon")
    private String userIcon;

    @SerializedName("realname")
    private String username;

    @SerializedName("shareTime")
    private String releasedtime;

    @SerializedName("title")
    private String content;

    @SerializedName("imgurl")
    private String imageUrl;

    @SerializedName("shareid")
    private int shareid;

    public String getContent() {
        return content;
    }

    /**
     * Splits the comma-separated imgurl like GoodsDetail.getGoodsImgUrl. It returns a new list
     * each call, which is empty for null or "", and trailing empty entries are dropped.
     */
    public ArrayList<String> getImageUrl() {
        ArrayList<String> data = new ArrayList<String>();
        if (imageUrl != null && imageUrl.length() > 0) {
            String[] ss = imageUrl.split(",");
            for (String s : ss) {
                data.add(s);
            }
            return data;
        }
        return data;
    }

    public String getReleasedtime() {
        return releasedtime;
    }

    public int getShareid() {
        return shareid;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUsername() {
        return username;
    }
}
