package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

import java.util.ArrayList;

/**
 * Money amounts and yes/no flags such as isComment, isInvoice and isPayed are all Strings. Parse
 * or compare as text before arithmetic or tests.
 */
public class OrderDetailBean {
	@b(a = "address")
	private String address;
	@b(a = "apply")
	private String apply;
	@b(a = "mshopid")
	private String shopId;
	@b(a = "mshopname")
	private String shopName;
	@b(a = "pics")
	private String shopIcon;
	@b(a = "statuscode")
	private int statusCode;
	/**
	 * Stays null if never assigned. The getter returns this list itself.
	 */
	@b(a = "goods")
	private ArrayList<OrderGoodsBean> goodsBean;
	@b(a = "confirmExchangeTime")
	private String confirmExchangeTime;
	@b(a = "confirmReceivingTime")
	private String confirmReceivingTime;
	@b(a = "deliverTimes")
	private String deliverTimes;
	@b(a = "eid")
	private String eid;
	@b(a = "exchangeTime")
	private String exchangeTime;
	@b(a = "freightPrice")
	private String deliveryFee;
	@b(a = "number")
	private String goodsNum;
	@b(a = "originPrice")
	private String goodsPrice;
	@b(a = "invoiceContent")
	private String invoiceContent;
	@b(a = "invoicehead")
	private String invoiceTitle;
	@b(a = "isComment")
	private String isComment;
	@b(a = "isinvoice")
	private String isInvoice;
	@b(a = "ispayment")
	private String isPayed;
	@b(a = "remark")
	private String remark;
	@b(a = "orderid")
	private String orderId;
	@b(a = "price")
	private String orderPrice;
	@b(a = "orderstime")
	private String ordersTime;
	@b(a = "Paycode")
	private String paymentCode;
	/**
	 * Keep this key exactly as written, because the field is read from "shippiing".
	 */
	@b(a = "shippiing")
	private String deliveryWay;
	@b(a = "payname")
	private String paymentWay;
	@b(a = "receiveName")
	private String receiverName;
	@b(a = "receiveMobilePhone")
	private String receiverCellphone;
	/**
	 * fundGet comes from "moneyYi" and fundPayed from "deductionprice".
	 */
	@b(a = "moneyYi")
	private String fundGet;
	@b(a = "deductionprice")
	private String fundPayed;
	@b(a = "statusname")
	private String status;
	/**
	 * statusId is text with no setter. statusCode is an int that setStatusCode can overwrite.
	 */
	@b(a = "statusid")
	private String statusId;
	@b(a = "invoiceType")
	private String typeOfInvoice;
	@b(a = "paymentprice")
	private String moneyPayed;
	@b(a = "paymentTime")
	private String paymentTime;
	/**
	 * The payment is split by method: "paymoney" goes to payByBarCode, "CashPay" to payByCash,
	 * "EMoneyPay" to payByFund.
	 */
	@b(a = "paymoney")
	private String payByBarCode;
	@b(a = "CashPay")
	private String payByCash;
	@b(a = "EMoneyPay")
	private String payByFund;
	/**
	 * Not annotated, so it is local selection state. It starts false and changes only through
	 * setSelect.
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
	 * Reads the plural field deliverTimes.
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
	 * Returns isPayed as text, not a boolean.
	 */
	public String getIspayed() {
		return isPayed;
	}

	/**
	 * Returns the same field as getRemark.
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

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
