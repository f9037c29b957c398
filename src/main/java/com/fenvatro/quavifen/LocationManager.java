/*
 * Wraps Android's location service and Geocoder into one-shot position requests. It also keeps the
 * default city and the recent cities as Gson JSON in the "location" preferences. init builds the
 * single instance from the application context, and getInstance returns null until then.
 * addListener picks the newest cached fix or waits for one update; deliver then reverse-geocodes
 * that fix, stores it as the current LocationBean and answers the callback. setDefaultCity and
 * addCityHistory write to preferences at once, so the constructor restores both on the next start.
 */
package com.fenvatro.quavifen;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.model.location.LocationBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * The device's position from Android's location service, named through the Geocoder, and the
 * cities the user picked (the located default city and the recent ones, kept in preferences).
 * QuavifenApplication calls init before any screen opens.
 */
public final class LocationManager {
	private static final String PREFS_NAME = "location";
	private static final String KEY_DEFAULT_CITY = "default_city";
	private static final String KEY_CITY_HISTORY = "city_history";

	private static LocationManager instance;

	private final Context context;
	private final Geocoder geocoder;
	private final SharedPreferences preferences;
	private final Gson gson = new Gson();
	private LocationBean location;
	private CityBean defaultCity;
	private LinkedList<CityBean> cityHistory;

	private LocationManager(Context context) {
		this.context = context;
		geocoder = new Geocoder(context);
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// With no stored key, Gson gets a null string and returns null, so defaultCity stays null
		// until setDefaultCity is called.
		defaultCity = gson.fromJson(preferences.getString(KEY_DEFAULT_CITY, null), CityBean.class);
		cityHistory = gson.fromJson(preferences.getString(KEY_CITY_HISTORY, null),
				new TypeToken<LinkedList<CityBean>>() {}.getType());
		// A missing history parses to null, so an empty list takes its place and addCityHistory
		// never works on null.
		if (cityHistory == null) {
			cityHistory = new LinkedList<CityBean>();
		}
	}

	public static void init(Context context) {
		// Only the application context is kept, so the single instance holds no reference to a
		// screen.
		instance = new LocationManager(context.getApplicationContext());
	}

	public static LocationManager getInstance() {
		return instance;
	}

	public boolean hasLocation() {
		return location != null;
	}

	public LocationBean getLocation() {
		return location;
	}

	/**
	 * Answers the callback once: at once from the newest known fix, else at the next fix of an
	 * enabled provider other than the passive one; onLocationFailed when no such provider is
	 * enabled or no city is found.
	 */
	public void addListener(final LocationCallback callback) {
		final android.location.LocationManager service = (android.location.LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		try {
			List<String> providers = service.getProviders(true);
			Location last = null;
			String updates = null;
			// One pass picks two things: the first enabled provider that is not passive, used for
			// live updates, and the cached fix with the largest getTime across all providers. For
			// example, a gps fix at time 100 and a network fix at 200 lead to the network fix
			// being delivered.
			for (String provider : providers) {
				if (updates == null && !android.location.LocationManager.PASSIVE_PROVIDER.equals(provider)) {
					updates = provider;
				}
				Location known = service.getLastKnownLocation(provider);
				if (known != null && (last == null || known.getTime() > last.getTime())) {
					last = known;
				}
			}
			if (last != null) {
				deliver(last, callback);
			} else if (updates == null) {
				callback.onLocationFailed();
			} else {
				// Zero time and zero distance ask for the next fix as soon as possible. The
				// listener removes itself on that first fix, so the callback is answered only
				// once, on the main looper.
				service.requestLocationUpdates(updates, 0, 0, new LocationListener() {
					@Override
					public void onLocationChanged(Location fix) {
						service.removeUpdates(this);
						deliver(fix, callback);
					}

					@Override
					public void onStatusChanged(String provider, int status, Bundle extras) {
					}

					@Override
					public void onProviderEnabled(String provider) {
					}

					@Override
					public void onProviderDisabled(String provider) {
					}
				}, Looper.getMainLooper());
			}
		} catch (SecurityException e) {
			// Without location permission these service calls throw SecurityException, and the
			// caller then gets onLocationFailed instead.
			callback.onLocationFailed();
		}
	}

	private void deliver(Location fix, LocationCallback callback) {
		String city = null;
		String address = "";
		try {
			// Asks for at most one address. A geocoder I/O failure is treated the same as finding
			// no address.
			List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				city = found.get(0).getLocality();
				if (found.get(0).getAddressLine(0) != null) {
					address = found.get(0).getAddressLine(0);
				}
			}
		} catch (IOException e) {
			city = null;
		}
		// The fix is stored even when no city is found, so hasLocation becomes true after a failed
		// answer as well.
		location = new LocationBean(fix.getLatitude(), fix.getLongitude(), address);
		// An empty locality counts as a failure, just like a missing one.
		if (city == null || city.length() == 0) {
			callback.onLocationFailed();
		} else {
			// Longitude is passed before latitude here, the reverse of LocationBean's constructor
			// order.
			callback.onLocationReceived(fix.getLongitude(), fix.getLatitude(), city, address);
		}
	}

	public CityBean getDefaultCity() {
		return defaultCity;
	}

	public void setDefaultCity(CityBean city) {
		defaultCity = city;
		preferences.edit().putString(KEY_DEFAULT_CITY, gson.toJson(city)).apply();
	}

	/**
	 * Returns the live list, not a copy. Changes made by callers stay in memory and reach
	 * preferences only at the next addCityHistory.
	 */
	public LinkedList<CityBean> getCityHistory() {
		return cityHistory;
	}

	/**
	 * Puts the city first among the recent ones, without duplicates.
	 */
	public void addCityHistory(CityBean city) {
		// remove drops an earlier entry that CityBean.equals matches; the city then goes to the
		// front, and the whole list is written out again.
		cityHistory.remove(city);
		cityHistory.addFirst(city);
		preferences.edit().putString(KEY_CITY_HISTORY, gson.toJson(cityHistory)).apply();
	}
}
