package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

import java.util.ArrayList;

/**
 * Read-only order record. Every field except statusCode and isSelect is a String, amounts and
 * flags included. Nothing here parses, checks or formats them, so an unset field reads as null.
 */
public class OrderListBean {
    @b(a = "mshopname")
    private String shopName;
    @b(a = "mshopid")
    private String shopId;
    @b(a = "eid")
    private String eid;
    @b(a = "goods")
    private ArrayList<OrderGoodsBean> goodsBean;
    @b(a = "pics")
    private String shopIcon;
    @b(a = "price")
    private String orderPrice;
    @b(a = "statusname")
    private String status;
    /**
     * statusCode is the only int field and the only annotated field with a setter. When unset it
     * reads 0, while statusName and statusId stay null.
     */
    @b(a = "statuscode")
    private int statusCode;
    @b(a = "statusid")
    private String statusId;
    @b(a = "ordertime")
    private String ordersTime;
    @b(a = "paymentTime")
    private String paymentTime;
    @b(a = "payname")
    private String paymentWay;
    @b(a = "originPrice")
    private String goodsPrice;
    @b(a = "freightPrice")
    private String deliveryFee;
    @b(a = "shippiing")
    private String deliveryWay;
    @b(a = "ispayment")
    private String isPayed;
    @b(a = "EMoneyPay")
    private String payByFund;
    @b(a = "paymoney")
    private String payByBarCode;
    @b(a = "deductionprice")
    private String fundPayed;
    @b(a = "CashPay")
    private String payByCash;
    @b(a = "moneyYi")
    private String fundGet;
    @b(a = "paymentprice")
    private String moneyPayed;
    @b(a = "receiveName")
    private String receiverName;
    @b(a = "receiveMobilePhone")
    private String receiverCellphone;
    @b(a = "address")
    private String address;
    @b(a = "Paycode")
    private String paymentCode;
    @b(a = "isComment")
    private String isComment;
    @b(a = "number")
    private String goodsNum;
    @b(a="remark")
    private String remark;
    @b(a="isinvoice")
    private String isInvoice;
    @b(a="invoicehead")
    private String invoiceTitle;//发票抬头
    @b(a="invoiceContent")
    private String invoiceContent;//发票内容
    @b(a="invoiceType")
    private String typeOfInvoice;//发票种类
    @b(a = "apply")
    private String apply;
    @b(a="confirmExchangeTime")
    private String confirmExchangeTime;//换货确认时间
    @b(a="exchangeTime")
    private String exchangeTime;//申请换货时间
    @b(a="confirmReceivingTime")
    private String confirmReceivingTime;//确认收货时间
    @b(a = "deliverTimes")
    private String deliverTimes;
    @b(a = "orderid")
    private String orderId;
    /**
     * isSelect is the only field without the annotation. It starts false on every new instance and
     * changes only through setSelect.
     */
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

    /**
     * The getter name is singular but returns the field deliverTimes.
     */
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

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean. It is
     * null when never filled.
     */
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
     * The getter is spelled getIspayed, not getIsPayed. Callers must use this exact name.
     */
    public String getIspayed() {
        return isPayed;
    }

    /**
     * getMark and getRemark return the same field, remark.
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

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * This overwrites the stored statusCode. The String fields status and statusId are left as
     * they were.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
