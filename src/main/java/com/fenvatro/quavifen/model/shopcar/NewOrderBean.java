/*
 * Holds the order id from JSON key orderid; it is null when the key is absent.
 */
package com.fenvatro.quavifen.model.shopcar;

import com.google.gson.annotations.SerializedName;

public class NewOrderBean {
    @SerializedName("orderid")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
