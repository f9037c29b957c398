/*
 * Holds the UnionPay transaction number read from the "tn" key of a payment response.
 */
package com.fenvatro.quavifen.model.shopcar;

import com.google.gson.annotations.SerializedName;

/**
 * 银联支付的TN
 */
public class UnionPayTn {
    @SerializedName("tn")
    private String unionPayTn;

    public String getUnionPayTn() {
        return unionPayTn;
    }
}
