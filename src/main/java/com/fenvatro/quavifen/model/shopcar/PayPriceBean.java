package com.fenvatro.quavifen.model.shopcar;

import com.a.a.a.b;

/**
 * Both amounts are doubles that read 0.0 when absent.
 */
public class PayPriceBean {
    @b(a = "amount")
    private double amount;
    @b(a = "efund")
    private double efund;

    public double getAmount() {
        return amount;
    }

    public double getEfund() {
        return efund;
    }
}
