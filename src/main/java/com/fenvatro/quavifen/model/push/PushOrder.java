package com.fenvatro.quavifen.model.push;

import com.a.a.a.b;

/**
 * Three counts, each 0 when unset. The field names start with a capital letter.
 */
public class PushOrder {
    @b(a = "ConfirmNum")
    private int ConfirmNum;
    @b(a = "DeliveryNum")
    private int DeliveryNum;
    @b(a = "Refund_CSNum")
    private int Refund_CSNum;

    public int getConfirmNum() {
        return ConfirmNum;
    }

    public int getDeliveryNum() {
        return DeliveryNum;
    }

    public int getRefund_CSNum() {
        return Refund_CSNum;
    }
}
