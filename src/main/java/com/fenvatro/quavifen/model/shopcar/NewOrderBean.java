package com.fenvatro.quavifen.model.shopcar;

import com.a.a.a.b;

/**
 * Holds a single order id with no setter. It is null when absent.
 */
public class NewOrderBean {
    @b(a="orderid")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
