/*
 * Holds one send option parsed by Gson: remark, type and name as text, plus a fee. Because fee
 * starts at 0, a response without key fee gives 0.0.
 */
package com.fenvatro.quavifen.model.shopcar;

import com.google.gson.annotations.SerializedName;

public class SendTypeBean {
    @SerializedName("Remark")
    private String Remark;
    @SerializedName("SendType")
    private String SendType;
    @SerializedName("SendName")
    private String SendName;
    @SerializedName("fee")
    private double fee=0;

    public double getFee() {
        return fee;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSendName() {
        return SendName;
    }

    public String getSendType() {
        return SendType;
    }
}
