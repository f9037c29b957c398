/*
 * Walks the city picker opened from the main screen after a location fix. It checks the located
 * city label, the default city and the indexed list loaded from the server, then the side bar's
 * letter popup. It then checks the search filter, and finally that picking a city stores it in the
 * session and the history, restarts MainActivity and finishes the picker. names reads rows through
 * the adapter, so it shows the filtered data without needing layout.
 */
package com.fenvatro.quavifen.ui.activity.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.LocationManager;
import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.home.HomeTestSupport;
import com.fenvatro.quavifen.widget.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest extends HomeTestSupport {

	private static List<String> names(SelectCityActivity select) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < select.cityAdapter.getCount(); i++) {
			names.add(((CityBean) select.cityAdapter.getItem(i)).getCityName());
		}
		return names;
	}

	/** The located city, the indexed city list and its search; a picked city restarts the main screen. */
	@Test
	public void locatedAndListedCitiesAndPickingOne() {
		locateAt(22.54, 113.93, "深圳市");
		MainActivity main = openMain();
		click(main, R.id.city_text);
		SelectCityActivity select = next(main, SelectCityActivity.class);
		// The main screen passes the current city id to the picker; it is 1 before any city has
		// been picked.
		assertEquals(1, select.getIntent().getIntExtra("param_select_city_id", 0));

		TextView located = (TextView) select.findViewById(R.id.city_located);
		// The fix for "深圳市" is shown as "深圳". Both the label and the default city are set
		// asynchronously, so the test waits for both.
		waitFor(() -> "深圳".equals(located.getText().toString()) && LocationManager.getInstance().getDefaultCity() != null);
		assertEquals(8, LocationManager.getInstance().getDefaultCity().getCityid());
		// Only these three cities come back from the server, in index-letter order.
		waitFor(() -> names(select).equals(Arrays.asList("佛山市", "广州市", "深圳市")));

		// the side bar shows the letter under the finger
		SideBar bar = (SideBar) select.findViewById(R.id.city_sidebar);
		// Height × 18.5 / letters.length is the middle of slot 18, away from the borders between
		// letters, and the assertion below shows that slot holds "S".
		float y = bar.getHeight() * (18.5f / SideBar.letters.length);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		TextView letter = (TextView) select.findViewById(R.id.city_letterdialog);
		assertEquals("S", letter.getText().toString());
		assertEquals(View.VISIBLE, letter.getVisibility());
		// Lifts the finger so the touch sequence is complete.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, y, 0));

		((EditText) select.findViewById(R.id.search_text)).setText("深");
		// The filter is applied at once, so no wait is needed; only names containing "深" remain.
		assertEquals(Arrays.asList("深圳市"), names(select));
		ListView list = (ListView) select.findViewById(R.id.city_listview);
		clickItem(list, 1);

		// A pick is saved as the session city and put at the head of the city history.
		assertEquals(8, SessionManager.getInstance().getCity().getCityid());
		assertEquals(8, LocationManager.getInstance().getCityHistory().getFirst().getCityid());
		Intent restart = started(select, MainActivity.class);
		// MainActivity is restarted with the 8888 marker and FLAG_ACTIVITY_CLEAR_TOP, and the
		// picker finishes itself.
		assertEquals(8888, restart.getIntExtra("action_main_restart", 0));
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(select.isFinishing());
	}
}
