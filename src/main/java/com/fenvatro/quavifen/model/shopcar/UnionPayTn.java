package com.fenvatro.quavifen.model.shopcar;

import com.a.a.a.b;

/**
 * 银联支付的TN
 */
public class UnionPayTn {
    /**
     * No setter or constructor sets this; it stays null unless assigned elsewhere.
     */
    @b(a = "tn")
    private String unionPayTn;

    public String getUnionPayTn() {
        return unionPayTn;
    }
}
