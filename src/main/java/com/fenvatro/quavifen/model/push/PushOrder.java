/*
 * Holds three counts that Gson parses from keys ConfirmNum, DeliveryNum and Refund_CSNum; a key
 * absent from the JSON leaves its count at 0.
 */
package com.fenvatro.quavifen.model.push;

import com.google.gson.annotations.SerializedName;

public class PushOrder {
    @SerializedName("ConfirmNum")
    private int ConfirmNum;
    @SerializedName("DeliveryNum")
    private int DeliveryNum;
    @SerializedName("Refund_CSNum")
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
