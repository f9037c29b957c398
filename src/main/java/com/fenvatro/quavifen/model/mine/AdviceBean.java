package com.fenvatro.quavifen.model.mine;

import com.a.a.a.b;

/**
 * Times are kept as text, unparsed.
 */
public class AdviceBean {
	@b(a = "aid")
	private String aid;
	/**
	 * The key "realname" fills userName, and "telphone" fills cellphone.
	 */
	@b(a = "realname")
	private String userName;
	@b(a = "telphone")
	private String cellphone;
	@b(a = "message")
	private String feedback;
	@b(a = "state")
	private String state;
	/**
	 * The key "hour" fills feedbackTime.
	 */
	@b(a = "hour")
	private String feedbackTime;
	@b(a = "admintime")
	private String responseTime;
	@b(a = "adminremark")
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
