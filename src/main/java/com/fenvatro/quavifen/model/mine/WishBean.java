/*
 * Holds a message and a count parsed by Gson; key count fills num, which stays 0 when absent.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class WishBean {
    @SerializedName("msg")
    private String msg;
    @SerializedName("count")
    private int num;

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }
}
