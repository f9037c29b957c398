/*
 * Pairs a barcode url with an order id, both read from JSON; getUrl returns the url key.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class BarCodeInfo {
	@SerializedName("url")
	private String barcodeUrl;
	@SerializedName("orderid")
	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public String getUrl() {
		return barcodeUrl;
	}
}
