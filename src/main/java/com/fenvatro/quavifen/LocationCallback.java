/*
 * Receives the single answer of LocationManager.addListener: either a named position or a failure.
 */
package com.fenvatro.quavifen;

/**
 * One answer to LocationManager.addListener.
 */
public interface LocationCallback {
	void onLocationReceived(double longitude, double latitude, String city, String address);

	void onLocationFailed();
}
