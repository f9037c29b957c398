package com.fenvatro.quavifen.model.shopcar;

import com.a.a.a.b;

/**
 * Field names are capitalised and SendType is a String.
 */
public class SendTypeBean {
    @b(a = "Remark")
    private String Remark;
    @b(a = "SendType")
    private String SendType;
    @b(a = "SendName")
    private String SendName;
    /**
     * fee reads 0 when absent.
     */
    @b(a = "fee")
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
