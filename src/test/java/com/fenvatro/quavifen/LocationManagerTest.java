/*
 * Drives the app's LocationManager singleton through Robolectric's shadow of the platform location
 * service. One test plants a geocoder answer and a simulated GPS location, then checks both the
 * listener and the stored location. One disables the providers and expects the failure callback.
 * One adds city history and reloads it from preferences. The callback writes into the test's own
 * fields, so each assertion reads what the last listener call delivered.
 */
package com.fenvatro.quavifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import com.fenvatro.quavifen.model.location.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

/**
 * LocationManager on Robolectric's location service: a fix named by the geocoder, no provider,
 * and the recent cities kept in preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private String city;
	private double longitude;
	private boolean failed;

	/**
	 * Keeps only the city name, the longitude and whether failure was reported; latitude and the
	 * address line are checked through getLocation instead.
	 */
	private final LocationCallback callback = new LocationCallback() {
		@Override
		public void onLocationReceived(double lng, double lat, String cityName, String address) {
			city = cityName;
			longitude = lng;
		}

		@Override
		public void onLocationFailed() {
			failed = true;
		}
	};

	private android.location.LocationManager service() {
		return (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	}

	@Test
	public void aFixIsNamedAndKept() throws Exception {
		Address address = new Address(Locale.CHINA);
		address.setLocality("广州市");
		address.setAddressLine(0, "天河路1号");
		// The geocoder is reached by reflection on the private field named geocoder, so renaming
		// that field breaks this test; its shadow then answers every reverse lookup with the one
		// planted address.
		Field field = LocationManager.class.getDeclaredField("geocoder");
		field.setAccessible(true);
		shadowOf((Geocoder) field.get(LocationManager.getInstance())).setFromLocation(Collections.singletonList(address));

		// GPS is enabled before addListener because with no usable provider the listener is failed
		// at once, as noProviderFails shows.
		shadowOf(service()).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
		LocationManager.getInstance().addListener(callback);
		Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
		fix.setLatitude(23.13);
		fix.setLongitude(113.26);
		fix.setTime(System.currentTimeMillis());
		shadowOf(service()).simulateLocation(fix);
		// Idling the main looper delivers the queued location update and the geocoding result
		// before anything is asserted.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("广州市", city);
		assertEquals(113.26, longitude, 1e-9);
		assertTrue(LocationManager.getInstance().hasLocation());
		assertEquals(23.13, LocationManager.getInstance().getLocation().getLatitude(), 1e-9);
		assertEquals("天河路1号", LocationManager.getInstance().getLocation().getlAddress());
	}

	@Test
	public void noProviderFails() {
		// Every provider the shadow knows is disabled, so addListener has nothing to request
		// updates from and calls onLocationFailed synchronously, with no looper idle needed.
		for (String provider : service().getAllProviders()) {
			shadowOf(service()).setProviderEnabled(provider, false);
		}
		LocationManager.getInstance().addListener(callback);
		assertTrue(failed);
		assertFalse(LocationManager.getInstance().hasLocation());

		// The passive provider never fixes by itself, so with only that one it fails the same way.
		failed = false;
		shadowOf(service()).setProviderEnabled(android.location.LocationManager.PASSIVE_PROVIDER, true);
		LocationManager.getInstance().addListener(callback);
		assertTrue(failed);
	}

	@Test
	public void recentCitiesComeFirstOnceAndAreKept() {
		CityBean guangzhou = new CityBean();
		guangzhou.setCityid(1);
		guangzhou.setName("广州市");
		CityBean shenzhen = new CityBean();
		shenzhen.setCityid(8);
		shenzhen.setName("深圳市");
		LocationManager.getInstance().addCityHistory(guangzhou);
		LocationManager.getInstance().addCityHistory(shenzhen);
		// Adding guangzhou a second time must move it to the front rather than duplicate it, which
		// leaves two entries with guangzhou first.
		LocationManager.getInstance().addCityHistory(guangzhou);

		// init reads the history again from preferences, so the assertions check what was stored
		// and not only the in-memory list.
		LocationManager.init(app);
		assertEquals(2, LocationManager.getInstance().getCityHistory().size());
		assertEquals(guangzhou, LocationManager.getInstance().getCityHistory().getFirst());
	}
}
