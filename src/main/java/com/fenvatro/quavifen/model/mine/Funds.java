package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

/**
 * The amount is text under key "money". flag is exposed raw with no meaning mapped here.
 */
public class Funds {
	@b(a = "orderid")
	private String orderId;
	@b(a = "source")
	private String source;
	@b(a = "money")
	private String funds;
	@b(a = "time")
	private String time;
	@b(a = "note")
	private String note;
	@b(a = "flag")
	private int flag;

	public int getFlag() {
		return flag;
	}

	public String getFunds() {
		return funds;
	}

	public String getNote() {
		return note;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSource() {
		return source;
	}

	public String getTime() {
		return time;
	}
}
