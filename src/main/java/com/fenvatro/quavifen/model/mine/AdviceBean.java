/*
 * One feedback entry and its reply as Gson reads them: the user's name, phone, message and time, a
 * state, and the admin's remark and reply time. All values stay strings, and there are no setters.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

public class AdviceBean {
	@SerializedName("aid")
	private String aid;
	@SerializedName("realname")
	private String userName;
	@SerializedName("telphone")
	private String cellphone;
	@SerializedName("message")
	private String feedback;
	@SerializedName("state")
	private String state;
	/**
	 * The submit time comes from the hour key.
	 */
	@SerializedName("hour")
	private String feedbackTime;
	@SerializedName("admintime")
	private String responseTime;
	@SerializedName("adminremark")
	private String response;

	public String getAid() {
		return aid;
	}

	public String getCellphone() {
		return cellphone;
	}

	public String getFeedback() {
		return feedback;
	}

	public String getFeedbackTime() {
		return feedbackTime;
	}

	public String getResponse() {
		return response;
	}

	public String getResponseTime() {
		return responseTime;
	}

	public String getState() {
		return state;
	}

	public String getUserName() {
		return userName;
	}
}
