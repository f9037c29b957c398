/*
 * Describes a published app version from JSON: name, numeric version, time, description text, a
 * url with its type, and two int flags that are turned into booleans.
 */
package com.fenvatro.quavifen.model.mine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	@SerializedName("name")
	private String name;
	@SerializedName("version")
	private int version;
	@SerializedName("time")
	private String time;
	@SerializedName("bewrite")
	private String discription;
	@SerializedName("url")
	private String url;
	@SerializedName("urltype")
	private int urltype;
	@SerializedName("type")
	private int type;
	@SerializedName("isupdate")
	private int isupdate;

	public String getDiscription() {
		return discription;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	public String getUrl() {
		return url;
	}

	public int getUrltype() {
		return urltype;
	}

	public int getVersion() {
		return version;
	}

	public boolean isForceUpdate() {
		// True only when isupdate is 1. A value of 0 or 2, or a missing key (read as 0), gives
		// false.
		return isupdate == 1 ? true : false;
	}

	public boolean isTypeAndroid() {
		// True only when type is 0, which is also what a missing key yields.
		return type == 0 ? true : false;
	}
}
