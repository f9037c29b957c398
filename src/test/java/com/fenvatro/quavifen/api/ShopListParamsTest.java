/*
 * Builds get.shop.list requests through HomeApi against a fixed server URL stored in default
 * preferences. It compares the query string from method= onward. The expected strings therefore
 * pin both the order of the parameters and how unset values are written.
 */
package com.fenvatro.quavifen.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quavifen.lib.net.ApiRequest;

/**
 * get.shop.list sends every parameter: zero, negative or missing values go as empty strings.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopListParamsTest {
	/**
	 * Stored under server_url before HomeApi is created; the tests read only the URL each request
	 * is built with.
	 */
	private static final String BASE = "http://127.0.0.1:9/api";

	private HomeApi api;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server_url", BASE).commit();
		api = new HomeApi(app);
	}

	private static String params(ApiRequest<?> request) {
		// indexOf finds the ampersand before method and +1 skips it, so the result starts at
		// method= and whatever precedes it in the URL is ignored.
		return request.getUrl().substring(request.getUrl().indexOf("&method=") + 1);
	}

	@Test
	public void unsetValuesAreSentEmpty() {
		// Zero, -1, -3.5 and null all come out as empty values, so a number is sent only when it
		// is positive.
		String sent = params(api.getShopList(0, -1, null, 0, 0, -3.5, 0, 0, 0, 0, null));
		assertEquals("method=get.shop.list&classid=&cityid=&title=&order=&lng=&lat=&distance=&pagesize=&pageindex=&type=",
				sent);
	}

	@Test
	public void setValuesAreSentAsValues() {
		String sent = params(api.getShopList(101, 8, "KTV", 3, 113.93, 22.53, 1000, 10, 2, 1, null));
		assertEquals("method=get.shop.list&classid=101&cityid=8&title=KTV&order=3&lng=113.93&lat=22.53&distance=1000"
				+ "&pagesize=10&pageindex=2&type=1", sent);
	}

	@Test
	public void nearbyShopsSendOrderFourAndPageSizeTen() {
		// getNearbyShops fills in order 4 and page size 10 itself and leaves class, title,
		// distance and type empty.
		String sent = params(api.getNearbyShops(1, 113.27108, 23.138984, 1, null));
		assertEquals("method=get.shop.list&classid=&cityid=1&title=&order=4&lng=113.27108&lat=23.138984&distance="
				+ "&pagesize=10&pageindex=1&type=", sent);
	}
}
