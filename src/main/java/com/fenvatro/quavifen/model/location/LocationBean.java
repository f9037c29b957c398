/*
 * A plain holder for the position that LocationManager.deliver stores.
 */
package com.fenvatro.quavifen.model.location;

/**
 * The device's last position, as LocationManager received it.
 */
public class LocationBean {
	private double latitude;
	private double longitude;
	private String lAddress;

	/**
	 * Latitude comes first here, while LocationCallback gets longitude first. The address is ""
	 * when the geocoder found none.
	 */
	public LocationBean(double latitude, double longitude, String lAddress) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.lAddress = lAddress;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getlAddress() {
		return lAddress;
	}
}
