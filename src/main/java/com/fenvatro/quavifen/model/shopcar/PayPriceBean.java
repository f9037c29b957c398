/*
 * Holds amount and efund as doubles parsed by Gson; either one stays 0.0 when its key is absent.
 */
package com.fenvatro.quavifen.model.shopcar;

import com.google.gson.annotations.SerializedName;

public class PayPriceBean {
    @SerializedName("amount")
    private double amount;
    @SerializedName("efund")
    private double efund;

    public double getAmount() {
        return amount;
    }

    public double getEfund() {
        return efund;
    }
}
