/*
 * Holds one order as the server reports it: shop details, the ordered goods, money amounts,
 * status, timestamps, receiver and invoice data. Gson fills each field from the JSON key named in
 * its @SerializedName, and the getters hand those values back unchanged. Only isSelect and
 * statusCode have setters, so they are the two values callers can change after parsing.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderListBean {
    /**
     * Gson matches keys exactly; a key missing from the JSON leaves its String field null, its int
     * field 0 and the goods list null.
     */
    @SerializedName("mshopname")
    private String shopName;
    @SerializedName("mshopid")
    private String shopId;
    @SerializedName("eid")
    private String eid;
    /**
     * Each element is parsed as an OrderGoodsBean; getGoodsBean returns this same list, not a
     * copy, so changes made through it alter the order.
     */
    @SerializedName("goods")
    private ArrayList<OrderGoodsBean> goodsBean;
    @SerializedName("pics")
    private String shopIcon;
    /**
     * Money values such as this one are kept as the text the server sends, so a caller that
     * computes with them must parse the text, and null or empty text fails to parse as a number.
     */
    @SerializedName("price")
    private String orderPrice;
    @SerializedName("statusname")
    private String status;
    /**
     * Unlike statusname and statusid, this status is read into an int, so a JSON number or numeric
     * text works, while non-numeric text makes Gson throw JsonSyntaxException for the whole parse.
     */
    @SerializedName("statuscode")
    private int statusCode;
    @SerializedName("statusid")
    private String statusId;
    @SerializedName("ordertime")
    private String ordersTime;
    @SerializedName("paymentTime")
    private String paymentTime;
    @SerializedName("payname")
    private String paymentWay;
    @SerializedName("originPrice")
    private String goodsPrice;
    @SerializedName("freightPrice")
    private String deliveryFee;
    /**
     * The key is bound exactly as written here, so a response using any other spelling leaves
     * deliveryWay null.
     */
    @SerializedName("shippiing")
    private String deliveryWay;
    @SerializedName("ispayment")
    private String isPayed;
    @SerializedName("EMoneyPay")
    private String payByFund;
    @SerializedName("paymoney")
    private String payByBarCode;
    @SerializedName("deductionprice")
    private String fundPayed;
    @SerializedName("CashPay")
    private String payByCash;
    @SerializedName("moneyYi")
    private String fundGet;
    @SerializedName("paymentprice")
    private String moneyPayed;
    @SerializedName("receiveName")
    private String receiverName;
    @SerializedName("receiveMobilePhone")
    private String receiverCellphone;
    @SerializedName("address")
    private String address;
    /**
     * The key starts with a capital P; because Gson's matching is case-sensitive, a lowercase
     * paycode key would not fill paymentCode.
     */
    @SerializedName("Paycode")
    private String paymentCode;
    @SerializedName("isComment")
    private String isComment;
    @SerializedName("number")
    private String goodsNum;
    @SerializedName("remark")
    private String remark;
    @SerializedName("isinvoice")
    private String isInvoice;
    @SerializedName("invoicehead")
    private String invoiceTitle;//发票抬头
    @SerializedName("invoiceContent")
    private String invoiceContent;//发票内容
    @SerializedName("invoiceType")
    private String typeOfInvoice;//发票种类
    @SerializedName("apply")
    private String apply;
    @SerializedName("confirmExchangeTime")
    private String confirmExchangeTime;//换货确认时间
    @SerializedName("exchangeTime")
    private String exchangeTime;//申请换货时间
    @SerializedName("confirmReceivingTime")
    private String confirmReceivingTime;//确认收货时间
    @SerializedName("deliverTimes")
    private String deliverTimes;
    @SerializedName("orderid")
    private String orderId;
    private boolean isSelect = false;

    public String getAddress() {
        return address;
    }

    public String getApply() {
        return apply;
    }

    public String getConfirmExchangeTime() {
        return confirmExchangeTime;
    }

    public String getConfirmReceivingTime() {
        return confirmReceivingTime;
    }

    public String getDeliverTime() {
        return deliverTimes;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public String getEid() {
        return eid;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public String getFundGet() {
        return fundGet;
    }

    public String getFundPayed() {
        return fundPayed;
    }

    public ArrayList<OrderGoodsBean> getGoodsBean() {
        return goodsBean;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    /**
     * Returns the text from key ispayment; it is a String, not a boolean, so callers must compare
     * its text.
     */
    public String getIspayed() {
        return isPayed;
    }

    /**
     * Returns remark, so it always gives the same value as getRemark.
     */
    public String getMark() {
        return remark;
    }

    public String getMoneyPayed() {
        return moneyPayed;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrdersTime() {
        return ordersTime;
    }

    public String getPayByBarCode() {
        return payByBarCode;
    }

    public String getPayByCash() {
        return payByCash;
    }

    public String getPayByFund() {
        return payByFund;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getReceiverCellphone() {
        return receiverCellphone;
    }

    public String getReceiverName() {
        return receiverName;
    }

    /**
     * Same result as getMark; both read remark.
     */
    public String getRemark() {
        return remark;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getTypeOfInvoice() {
        return typeOfInvoice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Selection is held only here; no other member of the bean depends on it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Replaces the parsed status code alone; status and statusId are not updated with it, so they
     * can disagree afterwards.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
