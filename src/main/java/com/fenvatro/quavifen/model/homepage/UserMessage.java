/*
 * A message with its id, sender, time text and body, exposed only through getters.
 */
package com.fenvatro.quavifen.model.homepage;

public class UserMessage {
	private int id;
	private String from;
	private String time;
	private String message;

	public int getId() {
		return id;
	}

	public String getFrom() {
		return from;
	}

	public String getTime() {
		return time;
	}

	public String getMessage() {
		return message;
	}
}
