package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

/**
 * getUrl returns barcodeUrl.
 */
public class BarCodeInfo {
	@b(a = "url")
	private String barcodeUrl;
	@b(a = "orderid")
	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public String getUrl() {
		return barcodeUrl;
	}
}
