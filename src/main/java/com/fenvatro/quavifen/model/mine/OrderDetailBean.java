/*
 * Holds one order's full detail from JSON: shop, receiver, invoice, delivery, payment amounts and
 * times, status, and the goods as OrderGoodsBean items. Nearly every value stays a string,
 * including prices and flags, so callers parse them before any arithmetic. Only two fields change
 * after parsing: the selection flag and the int status code.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetailBean {
	@SerializedName("address")
	private String address;
	@SerializedName("apply")
	private String apply;
	@SerializedName("mshopid")
	private String shopId;
	@SerializedName("mshopname")
	private String shopName;
	@SerializedName("pics")
	private String shopIcon;
	/**
	 * Status is carried three ways: this int from statuscode, the name from statusname and
	 * statusId from statusid. Only the int has a setter.
	 */
	@SerializedName("statuscode")
	private int statusCode;
	/**
	 * The goods items come from the goods array and stay null if that array is absent.
	 */
	@SerializedName("goods")
	private ArrayList<OrderGoodsBean> goodsBean;
	@SerializedName("confirmExchangeTime")
	private String confirmExchangeTime;
	@SerializedName("confirmReceivingTime")
	private String confirmReceivingTime;
	@SerializedName("deliverTimes")
	private String deliverTimes;
	@SerializedName("eid")
	private String eid;
	@SerializedName("exchangeTime")
	private String exchangeTime;
	@SerializedName("freightPrice")
	private String deliveryFee;
	@SerializedName("number")
	private String goodsNum;
	@SerializedName("originPrice")
	private String goodsPrice;
	@SerializedName("invoiceContent")
	private String invoiceContent;
	@SerializedName("invoicehead")
	private String invoiceTitle;
	@SerializedName("isComment")
	private String isComment;
	@SerializedName("isinvoice")
	private String isInvoice;
	@SerializedName("ispayment")
	private String isPayed;
	@SerializedName("remark")
	private String remark;
	@SerializedName("orderid")
	private String orderId;
	@SerializedName("price")
	private String orderPrice;
	@SerializedName("orderstime")
	private String ordersTime;
	@SerializedName("Paycode")
	private String paymentCode;
	/**
	 * Gson matches keys exactly, so only a key spelled shippiing fills deliveryWay; any other
	 * spelling leaves it null.
	 */
	@SerializedName("shippiing")
	private String deliveryWay;
	@SerializedName("payname")
	private String paymentWay;
	@SerializedName("receiveName")
	private String receiverName;
	@SerializedName("receiveMobilePhone")
	private String receiverCellphone;
	@SerializedName("moneyYi")
	private String fundGet;
	@SerializedName("deductionprice")
	private String fundPayed;
	@SerializedName("statusname")
	private String status;
	@SerializedName("statusid")
	private String statusId;
	@SerializedName("invoiceType")
	private String typeOfInvoice;
	@SerializedName("paymentprice")
	private String moneyPayed;
	@SerializedName("paymentTime")
	private String paymentTime;
	/**
	 * The three pay-by fields take the paymoney, CashPay and EMoneyPay keys. Key matching is
	 * case-sensitive, so CashPay and EMoneyPay must keep their capitals.
	 */
	@SerializedName("paymoney")
	private String payByBarCode;
	@SerializedName("CashPay")
	private String payByCash;
	@SerializedName("EMoneyPay")
	private String payByFund;
	/**
	 * This field has no SerializedName, so Gson matches it by its field name isSelect. It starts
	 * false and otherwise changes only through setSelect.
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
	 * Returns the deliverTimes value under a singular name.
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
	 * Returns the ispayment key as a string, not a boolean.
	 */
	public String getIspayed() {
		return isPayed;
	}

	/**
	 * Returns the same remark as getRemark.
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

	/**
	 * Sets the selection flag, which only isSelect reads back.
	 */
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	/**
	 * Lets callers change the int status code after parsing. statusId and status keep their parsed
	 * values, so the three can disagree.
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
