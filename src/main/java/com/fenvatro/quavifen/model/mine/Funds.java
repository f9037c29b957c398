/*
 * One entry of fund history from JSON: order id, source, amount, time, note and an int flag. The
 * amount comes from the money key and stays a string, and the flag is passed through unchanged.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class Funds {
	@SerializedName("orderid")
	private String orderId;
	@SerializedName("source")
	private String source;
	@SerializedName("money")
	private String funds;
	@SerializedName("time")
	private String time;
	@SerializedName("note")
	private String note;
	@SerializedName("flag")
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
