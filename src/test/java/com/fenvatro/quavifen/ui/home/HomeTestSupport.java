package com.fenvatro.quavifen.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavifen.lib.widget.RefreshListViewTest.touch;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fenvatro.quavifen.AppTestSupport;
import com.fenvatro.quavifen.model.homepage.SearchGood;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.ui.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import quavifen.lib.widget.RefreshListView;

/**
 * The home and discovery tests: besides what all the app's tests share, the main screen shown,
 * and the device position from Robolectric's location service.
 */
@Config(shadows = HomeTestSupport.FixedGeocoder.class)
public abstract class HomeTestSupport extends AppTestSupport {

	protected final Application app = RuntimeEnvironment.getApplication();

	@After
	public void resetGeocoder() {
		FixedGeocoder.addresses = Collections.emptyList();
	}

	/** Puts the device at this point, in this city, as the location service and geocoder report it. */
	protected void locateAt(double latitude, double longitude, String city) {
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager service = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(service).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf(service).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Address address = new Address(Locale.CHINA);
		address.setLocality(city);
		address.setAddressLine(0, city + "示例路 1 号");
		address.setLatitude(latitude);
		address.setLongitude(longitude);
		FixedGeocoder.addresses = Collections.singletonList(address);
	}

	/** Every Geocoder names the position set by locateAt (Robolectric's own keeps answers per instance). */
	@Implements(Geocoder.class)
	public static class FixedGeocoder {
		static List<Address> addresses = Collections.emptyList();

		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			return addresses;
		}
	}

	/** Lets answers still on their way arrive. */
	protected static void settle(int millis) {
		long end = System.currentTimeMillis() + millis;
		waitFor(() -> System.currentTimeMillis() >= end);
	}

	/** The main screen on its Home tab. */
	protected static MainActivity openMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** A view of the screen or of its top bar. */
	protected static View view(Activity activity, int id) {
		View view = activity.getWindow().getDecorView().findViewById(id);
		assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
		return view;
	}

	/** Clicks a view of the screen or of its top bar. */
	public static void click(Activity activity, int id) {
		assertTrue(view(activity, id).performClick());
	}

	protected static void clickItem(AdapterView<?> list, int position) {
		shadowOf(list).populateItems();
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
	}

	/** The ids of the shops (or goods) a list shows, in order, without its header and footer rows. */
	protected static List<Integer> shownIds(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof Shop) {
				ids.add(((Shop) item).getShopId());
			} else if (item instanceof SearchGood) {
				ids.add(((SearchGood) item).getGoodId());
			}
		}
		return ids;
	}

	/** Checks the screen the activity started last and builds it, shown. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		return Robolectric.buildActivity(screen, started(from, screen)).setup().visible().get();
	}

	/** The content of the popup window shown last. */
	protected static View latestPopup() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup == null || !popup.isShowing() ? null : popup.getContentView();
	}

	/** Taps the marker at this position on the map, then the bubble it shows above itself. */
	protected static void tapMarkerThenBubble(MapView map, LatLng position) {
		Activity activity = (Activity) map.getContext();
		Point point = map.getMap().getProjection().toScreenLocation(position);
		tap(map, point.x, point.y - 4);
		for (int y = point.y - 40; y > point.y - 400 && shadowOf(activity).peekNextStartedActivity() == null; y -= 4) {
			tap(map, point.x, y);
		}
	}

	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
	}

	/** Pulls the list down past its header and lets go. */
	protected static void pullToRefresh(RefreshListView list) {
		list.setSelection(0);
		list.onScroll(list, 0, 1, list.getCount());
		int height = list.getChildAt(0) == null ? 100 : Math.max(100, list.getChildAt(0).getHeight());
		touch(list, MotionEvent.ACTION_DOWN, 100);
		touch(list, MotionEvent.ACTION_MOVE, 110);
		touch(list, MotionEvent.ACTION_MOVE, 100 + 6 * height);
		touch(list, MotionEvent.ACTION_UP, 100 + 6 * height);
	}
}
